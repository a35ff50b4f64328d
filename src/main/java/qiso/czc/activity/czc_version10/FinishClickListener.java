/*
 * Closes the registration activity on click, returning to the screen beneath it.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final NewRegisterThreeActivity activity;

  FinishClickListener(NewRegisterThreeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
