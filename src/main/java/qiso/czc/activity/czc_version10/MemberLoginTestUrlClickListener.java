/*
 * Opens TestUrlActivity on click. The Intent is built from the login activity's context field and
 * started from that activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class MemberLoginTestUrlClickListener implements View.OnClickListener {
  final NewMember_Login_Activity activity;

  MemberLoginTestUrlClickListener(NewMember_Login_Activity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.startActivity(new Intent(activity.context, TestUrlActivity.class));
  }
}
