/*
 * Click handler for a dialog button that dismisses the dialog first and then finishes the activity
 * held by the given owner.
 */
package qiso.czc.activity.czc_version10;

import android.content.DialogInterface;

class DialogDismissFinishListener implements DialogInterface.OnClickListener {
  final DialogOwner owner;

  DialogDismissFinishListener(DialogOwner owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    owner.activity.finish();
  }
}
