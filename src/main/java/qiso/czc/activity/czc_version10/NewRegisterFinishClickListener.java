/*
 * Finishes NewRegisterActivity on click, the same action as the X listener, here bound to a
 * different control.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * 新注册-关闭
 */

class NewRegisterFinishClickListener implements View.OnClickListener {
    final NewRegisterActivity activity;

    NewRegisterFinishClickListener(NewRegisterActivity newRegisterActivity) {
        this.activity = newRegisterActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
