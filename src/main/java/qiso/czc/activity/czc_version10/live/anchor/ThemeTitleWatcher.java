/*
 * Copies the title text into every background bean of LiveThemeCreateActivity after each edit and
 * refreshes the grid so each card preview shows it.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.text.Editable;
import android.text.TextWatcher;

import qiso.czc.model.cn.live.LiveCardBgBean;

class ThemeTitleWatcher implements TextWatcher {
    final LiveThemeCreateActivity activity;

    ThemeTitleWatcher(LiveThemeCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // When the list is null or empty, this watcher copies nothing and skips the grid refresh.
        if (activity.cardBgList != null && !activity.cardBgList.isEmpty()) {
            for (LiveCardBgBean bean : activity.cardBgList) {
                bean.setTitle(editable.toString());
            }
            activity.cardAdapter.notifyDataSetChanged();
        }
    }
}
