/*
 * Closes the coupon dialog once the ticket-check request finishes, whether it fails or succeeds.
 * The response body is not read.
 */
package qiso.czc.liveDialog.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;

class CouponCheckCallback extends StringCallback {
    final CouponDialog owner;

    CouponCheckCallback(CouponDialog owner) {this.owner=owner;}

    @Override
    public void onError(Call call, Response response, Exception e) {
        // The base callback handles the error first, then the dialog closes.
        super.onError(call, response, e);
        owner.dismiss();
    }

    @Override
    public void onSuccess(String str, Call call, Response response) {
        owner.dismiss();
    }
}
