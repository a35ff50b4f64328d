/*
 * Confirming the refund dialog dismisses it and sends the agree-refund request for the activity's
 * refundId; RefundAgreeCallback handles the reply.
 */
package qiso.czc.activity.czc_version10;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

import api.ApiConfig;

class RefundDialogClickListener implements DialogInterface.OnClickListener {
  final MyRefundDetailActivity activity;

  RefundDialogClickListener(MyRefundDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    String url = ApiConfig.baseUrl + "v_3_2/refund/agree";
    // The only parameter is refundId, read from the activity at click time, so the activity must
    // have set it before the dialog is confirmed.
    Map<String, String> params = new HashMap<>();
    params.put("refundId", activity.refundId);
    c.b.a.e.g request = c.b.a.a_2.b(url);
    request.a(params);
    ((c.b.a.e.h) request).a(new RefundAgreeCallback(this, activity.context, String.class));
  }
}
