/*
 * Click handler that opens TestAnchorDialog as a new activity, using the TestDialog it holds as
 * both the Intent's context and the caller of startActivity.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.live.anchor.TestAnchorDialog;

class OpenAnchorDialogListener implements View.OnClickListener {
    final TestDialog dialog;

    OpenAnchorDialogListener(TestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog, TestAnchorDialog.class);
        dialog.startActivity(intent);
    }
}
