package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.text.ParseException;
import java.util.Date;

/**
 * Description:秒杀条目
 */

class SecKillItemClickListener  implements  AdapterView.OnItemClickListener{ final SecKillActivity activity;
    SecKillItemClickListener(SecKillActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String day = activity.dateFormat.format(new Date());
        try {
            if (activity.secKillGoodsList.size() > 0) {
                // List rows sit one past secKillGoodsList, so position 1 reads item 0. ld is the number
                // of seconds until the end time, and cd is the number of seconds since the begin
                // time. "Now" is passed through dateFormat first, so it keeps only the precision
                // of that format.
                long ld = (activity.dateFormat.parse(activity.secKillGoodsList.get(position - 1).getEndTime()).getTime() - activity.dateFormat.parse(day).getTime()) / 1000;
                long cd = (activity.dateFormat.parse(day).getTime() - activity.dateFormat.parse(activity.secKillGoodsList.get(position - 1).getBeginTime()).getTime()) / 1000;

                // Opens the product while the sale is running or before it starts. An ended sale,
                // or cd exactly 0, opens nothing.
                if ((cd > 0 && ld > 0) || (cd < 0)) {
                    Intent intent = new Intent(activity.context, ProductActivity.class);
                    intent.putExtra("SecondsId", activity.secKillGoodsList.get(position - 1).getSecondsId());
                    intent.putExtra("Good_Id", activity.secKillGoodsList.get(position - 1).getSecondsGoodId());
                    activity.startActivity(intent);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
