/*
 * On click, opens User_AboutActivity from the register screen. It uses the activity's stored
 * context as the Intent's source.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class FranchiseeAboutClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    FranchiseeAboutClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, User_AboutActivity.class);
        this.activity.startActivity(intent);
    }
}
