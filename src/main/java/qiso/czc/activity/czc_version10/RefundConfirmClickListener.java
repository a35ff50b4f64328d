/*
 * When a dialog button is pressed, dismisses the dialog and sends a confirm-receipt request for
 * the activity's refundId. The response is handed to ConfirmReceiptCallback, which is built with
 * String.class.
 */
package qiso.czc.activity.czc_version10;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

import api.ApiConfig;

class RefundConfirmClickListener implements DialogInterface.OnClickListener {
    final MyRefundDetailActivity activity;

    RefundConfirmClickListener(MyRefundDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it closes before the request is built, whatever the
        // request's outcome.
        dialog.dismiss();
        String url = ApiConfig.baseUrl + "v_3_2/refund/confirmReceipt";
        Map<String, String> params = new HashMap();
        params.put("refundId", this.activity.refundId);
        c.b.a.e.g request = c.b.a.a_2.b(url);
        request.a(params);
        ((c.b.a.e.h) request).a(new ConfirmReceiptCallback(this, this.activity.context, String.class));
    }
}
