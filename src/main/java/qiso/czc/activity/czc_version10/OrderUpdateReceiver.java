/*
 * Applies order-page broadcasts to My_orderActivity. It handles three kinds: a platform coupon
 * choice (CZC_CASH), a supplier coupon choice for one company (GYS_COUPON), and a payment result
 * (Payresults) that closes the page. Both coupon cases store the choice on the activity, then call
 * requestOrder with buildOrderJson and the current addressId.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import qiso.czc.utils.common.DebugLog;

class OrderUpdateReceiver extends BroadcastReceiver {

   final My_orderActivity activity;

     OrderUpdateReceiver(My_orderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // CZC_CASH is checked first and returns, so an intent carrying both flags is handled only
        // as a platform coupon.
        if (intent.getBooleanExtra("CZC_CASH", false)) {
            String isUse = intent.getStringExtra("isUse");
            DebugLog.logError("00000000000000", "111111111111");
            activity.platformTicketId = intent.getStringExtra("UTickId");
            DebugLog.logError("00000000000000", activity.platformTicketId);
            if ("Y".equals(isUse)) {
                activity.platformUseTicket = "Y";
            } else {
                activity.platformUseTicket = "N";
            }
            activity.requestOrder(activity.buildOrderJson(),
                    "",
                    activity.addressId,
                    ""
            );
            return;
        }
        // POS indexes companyInfoList. If it is out of range, the exception is caught and printed,
        // and no order request is made.
        if (intent.getBooleanExtra("GYS_COUPON", false)) {
            try {
                int pos = intent.getIntExtra("POS", 0);
                String isUse = intent.getStringExtra("isUse");
                String UTessid = intent.getStringExtra("UTickId");
                DebugLog.logError("saddsadsaasdasd", pos);
                activity.companyInfoList.get(pos).isUse = isUse;
                // Deselecting clears userTicketId, so the next request carries no ticket for that
                // company.
                if ("Y".equals(isUse)) {
                    activity.companyInfoList.get(pos).userTicketId = UTessid;
                } else {
                    activity.companyInfoList.get(pos).userTicketId = "";
                }
                activity.requestOrder(activity.buildOrderJson(),
                        "",
                        activity.addressId,
                        ""
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (intent.getBooleanExtra("Payresults",false)) {
            activity.finish();
        }

    }
}
