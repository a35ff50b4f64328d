/*
 * Closes the registration screen when the X is tapped by finishing NewRegisterActivity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * 新注册-X关闭
 */

class NewRegisterCloseClickListener implements View.OnClickListener {
    final NewRegisterActivity activity;

    NewRegisterCloseClickListener(NewRegisterActivity newRegisterActivity) {
        this.activity = newRegisterActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
