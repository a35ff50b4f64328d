/*
 * Marks the dialog's current coupon as received after a successful claim request and relabels its
 * button "去使用". The dialog's requesting flag is cleared in onAfter, and errors leave the ticket
 * untouched.
 */
package qiso.czc.customview.cn.live;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.StringCallback;

class CouponReceiveCallback extends StringCallback {

    final LivecouponsDialog dialog;

    CouponReceiveCallback(LivecouponsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAfter(String response, Exception e) {
        super.onAfter(response, e);
        // Clearing the flag lets the dialog send another claim request.
        dialog.requesting = false;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {

    }

    @Override
    public void onSuccess(String response, Call call, Response q1) {
        dialog.currentTicket.setReceive(true);
        dialog.livePopupWindowCouponTextView.setText("去使用");
    }
}
