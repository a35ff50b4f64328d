/*
 * Finishes the held activity when the attached view is clicked.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class HomeAdCloseListener implements View.OnClickListener {

    final Home_advertisementActivity activity;

    HomeAdCloseListener(Home_advertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
