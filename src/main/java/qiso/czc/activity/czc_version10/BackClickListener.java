/*
 * Click listener that closes the registration screen by finishing the RegisterActivity it was
 * built with.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class BackClickListener implements View.OnClickListener{

   final RegisterActivity activity;

    BackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
