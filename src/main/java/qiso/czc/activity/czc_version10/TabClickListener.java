package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * Bottom tab click: hands the id of the tapped tab layout to MainActivity.onTabClicked.
 */
class TabClickListener implements View.OnClickListener {
    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onTabClicked(v.getId());
    }
}
