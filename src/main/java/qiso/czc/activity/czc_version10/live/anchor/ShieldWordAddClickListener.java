/*
 * Debounced click listener for the add-word button. It adds the typed text when the activity
 * permits it.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.DebouncedClickListener;

class ShieldWordAddClickListener extends DebouncedClickListener {
    final LiveShieldWordManagerActivity activity;

    ShieldWordAddClickListener(LiveShieldWordManagerActivity activity) {
        super();
        this.activity = activity;
    }

    protected void onDebouncedClick(View v) {
        // Disables the view for 300 ms as a second guard against repeat taps.
        v.setEnabled(false);
        v.postDelayed(() -> {
            v.setEnabled(true);
        }, 300L);
        int id = v.getId();
        if (id == R.id.mBtnAdd) {
            // canAddWord decides whether the request is sent. addWord receives the raw input text.
            if (this.activity.canAddWord()) {
                this.activity.addWord(this.activity.mEditInput.getText().toString());
            }
        }

    }
}
