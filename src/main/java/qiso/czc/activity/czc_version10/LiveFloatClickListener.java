/*
 * View.OnClickListener holding a ProductActivityBase. Its onClick body is empty, so clicks change
 * nothing.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class LiveFloatClickListener implements View.OnClickListener {
    final ProductActivityBase activity;

    LiveFloatClickListener(final ProductActivityBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
