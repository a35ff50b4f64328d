/*
 * Opens PresellRuleActivity with the extra "PresellRuleActivity" set to "1". It reuses the Intent
 * passed in, so any extras already on it travel along, and every click retargets the same object.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class PresellRuleClickListener implements View.OnClickListener{

    final NewRegisterTwoActivity activity;
    final Intent intent;

     PresellRuleClickListener(NewRegisterTwoActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        intent.setClass(activity.activityContext, PresellRuleActivity.class);
        intent.putExtra("PresellRuleActivity", "1");
        activity.startActivity(intent);
    }
}
