/*
 * Hides the soft keyboard from mEditInput, then finishes LiveAddManagerActivity.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.utils.common.KeyboardUtil;

class HideKeyboardFinishClick implements View.OnClickListener {
    final LiveAddManagerActivity activity;
    HideKeyboardFinishClick(LiveAddManagerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(this.activity.mEditInput);
        this.activity.finish();
    }
}
