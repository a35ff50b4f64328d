/*
 * RecyclerView adapter for installment rows of a wallet detail: each ItemGives entry shows its
 * period number, return status, two amounts in yen/yuan signs and its update time split into date
 * and time columns.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.MoneyBagDetails;

public class MoneyBagInstallmentAdapter extends BaseRecyclerAdapter<MoneyBagDetails.ItemGives>{
    public MoneyBagInstallmentAdapter(Context context, List<MoneyBagDetails.ItemGives> mDatas) {
        super(context, R.layout.recyclerview_twoanortize_item, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyBagDetails.ItemGives results) {
        TextView tv_periods = (TextView) helper.getView(R.id.tv_periods);
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        TextView tv_return = (TextView) helper.getView(R.id.tv_return);
        TextView tv_money1 = (TextView) helper.getView(R.id.tv_money1);
        TextView tv_money2 = (TextView) helper.getView(R.id.tv_money2);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        tv_periods.setText("第"+results.installmentNum+"期");
        // Status 0 reads as not yet returned; any other value reads as returned.
        tv_return.setText(results.status == 0 ? "未返" : "已返");
        tv_money1.setText("\u00a5" + results.benjinMoney);
        tv_money2.setText("\u00a5" + results.fanxinMoney);

        String time = results.giveUpdateTime;
        Log.e("dkljfkd",time);
        // The timestamp is split at spaces, so a value shaped like "yyyy-MM-dd HH:mm:ss" puts the
        // date in tv_date and the clock time in tv_time; parts past the second are ignored.
        String strs[] = time.split(" ");
        if (strs.length >= 2) {
            tv_date.setText(strs[0]);
            tv_time.setText(strs[1]);
        } else {
            tv_date.setText("");
            tv_time.setText("");
        }
    }
}
