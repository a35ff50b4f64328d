/*
 * Guide page click handler. It opens the login screen, records through markGuideShown that the
 * guide was seen, then finishes the guide activity so it leaves the back stack.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class GuidanceLoginClickListener implements View.OnClickListener {
    final GuidancePageActivity activity;

    GuidanceLoginClickListener(GuidancePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewMember_Login_Activity.class);
        activity.startActivity(intent);
        activity.markGuideShown();
        activity.finish();
    }
}
