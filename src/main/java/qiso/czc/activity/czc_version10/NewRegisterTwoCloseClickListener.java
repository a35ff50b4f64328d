/*
 * Any click on the bound view finishes the second registration activity, closing that screen.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class NewRegisterTwoCloseClickListener implements View.OnClickListener {
    final NewRegisterTwoActivity activity;

    NewRegisterTwoCloseClickListener(NewRegisterTwoActivity newRegisterTwoActivity) {
        this.activity = newRegisterTwoActivity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.finish();
    }
}
