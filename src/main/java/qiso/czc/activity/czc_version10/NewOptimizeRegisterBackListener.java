/*
 * Click listener that finishes the registration activity it was given, whichever view was clicked.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class NewOptimizeRegisterBackListener implements View.OnClickListener {
  final NewOptimizeRegisterActivity activity;

  NewOptimizeRegisterBackListener(NewOptimizeRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
