/*
 * Fills a list of campaign registration rows from Campaign_Registration entries. getView caches
 * the five child views in a holder stored in the view's tag. It colours the first-letter badge by
 * category, splits the activity name across two text views, and then uses registrationType to
 * choose the date label and the button behaviour. Callers set registrationType through
 * setRegistrationType before the rows are bound. Each bind attaches a fresh EnrolmentClickListener
 * to the button (type 0 only) and a fresh ItemClickListener to the row.
 */
package qiso.czc.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Campaign_Registration;

public class CampaignRegistrationAdapter extends BaseAdapter {
    Context context;
    List<Campaign_Registration> registrationList;
    /**
     * Defaults to 0 when setRegistrationType is never called. 0 shows the registration deadline
     * and wires the button, and 1 shows the activity end date and hides the button. Any other
     * value changes neither the date text nor the button, so they keep whatever the recycled view
     * last had.
     */
    private int registrationType;

    public CampaignRegistrationAdapter(Context mContext, List<Campaign_Registration> registrationList) {
        this.context = mContext;
        this.registrationList = registrationList;

    }

    public static class CampaignRegistrationViewHolder {
        public TextView firstText;
        public TextView secondText;
        public TextView kind;
        public TextView date;
        public Button button;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return registrationList == null ? 0 : registrationList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return registrationList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        CampaignRegistrationViewHolder campaignRegistrationViewHolder = null;
        if (arg1 == null) {
            arg1 = LayoutInflater.from(context).inflate(R.layout.listview_enrolment_name, null);
            campaignRegistrationViewHolder = new CampaignRegistrationViewHolder();
            campaignRegistrationViewHolder.firstText = (TextView) arg1.findViewById(R.id.enrolment_name_listItem_firstText);
            campaignRegistrationViewHolder.secondText = (TextView) arg1.findViewById(R.id.enrolment_name_listItem_secondText);
            campaignRegistrationViewHolder.kind = (TextView) arg1.findViewById(R.id.enrolment_name_listItem_kind);
            campaignRegistrationViewHolder.date = (TextView) arg1.findViewById(R.id.enrolment_name_listItem_date);
            campaignRegistrationViewHolder.button = (Button) arg1.findViewById(R.id.enrolment_name_listItem_btn);
            arg1.setTag(campaignRegistrationViewHolder);
        } else {
            campaignRegistrationViewHolder = (CampaignRegistrationViewHolder) arg1.getTag();
        }

        // The exact literal "全部" gets the yellow badge background; every other category name gets
        // green.
        if (registrationList.get(arg0).getCategoryName().equals("全部")) {
            campaignRegistrationViewHolder.firstText.setBackgroundResource(R.drawable.yellow);
        } else {
            campaignRegistrationViewHolder.firstText.setBackgroundResource(R.drawable.green);
        }

        // first character and the rest of the activity name go into separate views
        String str = registrationList.get(arg0).getActivityName();
        // Worked cases: "ABC" gives firstText "A" and secondText "BC". A one-character name puts
        // that same character in both views, and an empty name puts "" in both.
        StringBuffer sb = new StringBuffer(str);
        String firstText = String.valueOf(sb.length() > 1 ? sb.substring(0, 1) : sb);
        String secondText = String.valueOf(sb.length() > 1 ? sb.substring(1, sb.length()) : sb);

        campaignRegistrationViewHolder.firstText.setText(firstText);
        campaignRegistrationViewHolder.secondText.setText(secondText);
        campaignRegistrationViewHolder.kind.setText("参与品类: " + registrationList.get(arg0).getCategoryName());

        if (registrationType == 0) {//报名
            campaignRegistrationViewHolder.date.setText("报名截止日期: " + registrationList.get(arg0).getDeadline());
            // The listener captures arg0, so a recycled row's button acts on the row's current
            // position.
            campaignRegistrationViewHolder.button.setOnClickListener(new EnrolmentClickListener(this, arg0));
        } else if (registrationType == 1) {//报名结束
            campaignRegistrationViewHolder.date.setText("活动结束日期: " + registrationList.get(arg0).getDeadline());
            // INVISIBLE hides the button but keeps its space in the row layout.
            campaignRegistrationViewHolder.button.setVisibility(View.INVISIBLE);
        }

        // The row-level listener receives only the adapter, not the position.
        arg1.setOnClickListener(new ItemClickListener(this));
        return arg1;

    }

    /**
     * The new type applies only to rows bound afterwards. Rows already on screen change once they
     * are rebound, for example after notifyDataSetChanged.
     */
    public void setRegistrationType(int registrationType) {
        this.registrationType = registrationType;
    }

}
