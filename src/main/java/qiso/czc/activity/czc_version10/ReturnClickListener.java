package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * The drawer's return button: closes the side drawer.
 */
class ReturnClickListener implements View.OnClickListener {
    final MainActivity activity;

    ReturnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(activity.sliderFrame);
    }
}
