/*
 * Handles a tap on one payment-method row of MyOrderpayActivity. The row at position becomes the
 * checked one in the adapter. The pay button is enabled and turns red only when that method's
 * businessAllowed is not "0".
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.model.cn.OrderPayList;

/**
 * 选中一种支付方式: 记下 payType, 可用时打开"确认支付"
 */
class PayModeButtonClickListener implements View.OnClickListener {
    final PayModeItemClickListener itemClickListener;
    final int position;

    PayModeButtonClickListener(PayModeItemClickListener itemClickListener, int position) {
        this.itemClickListener = itemClickListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MyOrderpayActivity activity = itemClickListener.loadCallback.activity;
        OrderPayList payMode = activity.payAdapter.getItem(position);
        activity.payAdapter.setCheckedPosition(position);
        activity.payAdapter.notifyDataSetChanged();
        // Any value other than the string "0" counts as allowed, null included.
        boolean allowed = !"0".equals(payMode.businessAllowed);
        // For a disallowed method, payType keeps the method chosen earlier, but the button is made
        // unclickable and grey.
        if (allowed) {
            activity.payType = payMode.payType;
        }
        activity.orderPayBtn.setClickable(allowed);
        activity.orderPayBtn.setBackgroundColor(activity.getResources().getColor(allowed ? R.color.red : R.color.hlb_home_skll_listview));
    }
}
