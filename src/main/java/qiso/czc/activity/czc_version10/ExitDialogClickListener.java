/*
 * Dialog button handler that posts EventMessage code 120 on the default EventBus, dismisses the
 * dialog, then finishes the submit callback's activity. The event goes out before the screen
 * closes.
 */
package qiso.czc.activity.czc_version10;

import android.content.DialogInterface;

import de.greenrobot.event.EventBus;
import qiso.czc.event.EventMessage;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
  final ReplenishDeliverySubmitCallback callback;

  ExitDialogClickListener(ReplenishDeliverySubmitCallback callback) {
    this.callback = callback;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    EventBus.getDefault().post(new EventMessage(120, null));
    dialog.dismiss();
    callback.activity.finish();
  }
}
