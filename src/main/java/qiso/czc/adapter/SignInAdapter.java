/*
 * Shows sign-in days in a RecyclerView, one cell per day built from item_sign_in_day.
 */
package qiso.czc.adapter;

import android.content.Context;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.SignIn;

/**
 * 签到日历: 每天一格, 显示积分和是否已签
 */
public class SignInAdapter extends BaseRecyclerAdapter<SignIn.SignDay> {

    public SignInAdapter(Context context, List<SignIn.SignDay> days) {
        super(context, R.layout.item_sign_in_day, days);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignIn.SignDay item) {
        helper.setText(R.id.sign_day_text, item.day == null ? "" : item.day);
        helper.setText(R.id.sign_day_points, "+" + item.points);
        // Only signFlag "1" counts as signed; any other value, null included, shows 未签. A null day
        // shows blank, and points get a plus sign, e.g. 5 shows +5.
        helper.setText(R.id.sign_day_state, "1".equals(item.signFlag) ? "已签" : "未签");
    }
}
