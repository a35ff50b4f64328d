/*
 * Handles confirmation in the refund-cancel dialog. It closes the dialog, builds a request to the
 * refund cancel endpoint with the activity's refundId, and hands it a RefundCancelCallback for the
 * reply.
 */
package qiso.czc.activity.czc_version10;

import android.content.DialogInterface;

import api.ApiConfig;

/**
 * 退款取消监听器
 */
class RefundCancelDialogListener implements DialogInterface.OnClickListener {
    final MyRefundDetailActivity activity;

    RefundCancelDialogListener(MyRefundDetailActivity activity) {
        this.activity = activity;
    }

    // 确认取消退款
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the request is sent, so it is gone whatever the outcome.
        dialog.dismiss();

        // The URL is ApiConfig.baseUrl followed by "v_3_2/refund/cancel".
        c.b.a.e.g requestBuilder = c.b.a.a_2.b(ApiConfig.baseUrl + "v_3_2/refund/cancel");
        requestBuilder.b("refundId", activity.refundId);
        c.b.a.e.h request = (c.b.a.e.h) requestBuilder;
        // The callback receives this listener and the activity's context.
        request.a(new RefundCancelCallback(this, activity.context, String.class));
    }
}
