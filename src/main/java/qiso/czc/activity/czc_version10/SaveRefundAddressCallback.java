/*
 * Handles the response to saving the return shipping details. A non-null result is passed to the
 * activity's onRefundDeliverySaved, and the activity's progress dialog is dismissed in onAfter.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import qiso.czc.model.cn.SaveRefundDeliveryDetailModel;

class SaveRefundAddressCallback extends DialogCallback<SaveRefundDeliveryDetailModel> {
    private final MyRefundSelectBackGoodAddressActivity refundAddressActivity;

    SaveRefundAddressCallback(MyRefundSelectBackGoodAddressActivity refundAddressActivity, Context context, Class<SaveRefundDeliveryDetailModel> clazz) {
        super(context, clazz);
        this.refundAddressActivity = refundAddressActivity;
    }

    @Override
    public void onAfter(SaveRefundDeliveryDetailModel data, Exception e) {
        // onAfter receives both the result and an exception, so the dismissal is not tied to
        // onSuccess. The isShowing check skips a dialog that is already closed.
        super.onAfter(data, e);
        if (refundAddressActivity.progressDialog.isShowing()) {
            refundAddressActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(SaveRefundDeliveryDetailModel data, okhttp3.Call call, okhttp3.Response response) {
        if (data != null) {
            this.refundAddressActivity.onRefundDeliverySaved(data);
        }
    }
}
