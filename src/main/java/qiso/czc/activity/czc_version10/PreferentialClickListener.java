/*
 * Sends the update_MyOrder_activity broadcast that switches the platform coupon on or off, using
 * the ticket id and use flag stored on My_orderActivity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

/**
 * 平台优惠券: 点一下在"使用"与"不使用"之间切换, 确认订单页随 CZC_CASH 广播重新计价
 */
class PreferentialClickListener implements View.OnClickListener {
    final My_orderActivity activity;

    PreferentialClickListener(My_orderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("update_MyOrder_activity");
        intent.putExtra("CZC_CASH", true);
        // Only "Y" counts as in use: "Y" sends "N", and any other value, null included, sends "Y".
        intent.putExtra("isUse", "Y".equals(activity.platformUseTicket) ? "N" : "Y");
        intent.putExtra("UTickId", activity.platformTicketId);
        activity.sendBroadcast(intent);
    }
}
