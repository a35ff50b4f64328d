/*
 * Click listener that makes a view act like the Back key by calling the activity's onBackPressed.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
  final ActivityBase activity;

  BackPressClickListener(ActivityBase activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onBackPressed();
  }
}
