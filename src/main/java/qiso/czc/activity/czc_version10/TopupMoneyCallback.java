/*
 * After the bonus for a chosen top-up amount is fetched, marks that position as selected, switches
 * between the two layouts, and fills the four text views with the amount, the bonus and the
 * resulting balance.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.MyTopupSetMoney;
import qiso.czc.utils.common.NumberUtils;

/**
 * 充值奖励
 */
class TopupMoneyCallback extends DialogCallback<MyTopupSetMoney> {
    final MyMoneyBag_Topup_Activity activity;
    final int position;

    TopupMoneyCallback(MyMoneyBag_Topup_Activity activity, Context context, Class<MyTopupSetMoney> tClass, int position) {
        super(context, tClass);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(MyTopupSetMoney datas, Call call, Response response) {
        activity.moneyAdapter.setSelectedPosition(position);
        // The last adapter item gets topup_Layout2 instead of top_reLay: with 6 items, position 5
        // shows layout 2, and positions 0 to 4 show top_reLay.
        if (position == activity.moneyAdapter.getCount() - 1) {
            activity.top_reLay.setVisibility(View.GONE);
            activity.topup_Layout2.setVisibility(View.VISIBLE);
        } else {
            activity.top_reLay.setVisibility(View.VISIBLE);
            activity.topup_Layout2.setVisibility(View.GONE);
        }
        activity.moneyAdapter.notifyDataSetChanged();
        activity.giveMoney = NumberUtils.formatNumber(datas.giveMoney);
        // position indexes both the adapter and moneyItems, so the two must keep the same length
        // and order.
        activity.moneyTv1.setText(NumberUtils.formatNumber(activity.moneyItems.get(position).money));
        activity.moneyTv2.setText("送 " + activity.giveMoney + "元, 可得 ");
        activity.moneyTv3.setText(datas.totalMoney + "");
        activity.moneyTv4.setText(" 元余额");
    }
}
