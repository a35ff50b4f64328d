/*
 * Click handler tied to a TestDialog whose onClick does nothing, so the view it is set on takes
 * taps without any effect.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final TestDialog dialog;

    EmptyClickListener(TestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //do nothing
    }
}
