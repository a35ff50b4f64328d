/*
 * Copies the typed content into every theme background item and refreshes the list, so each
 * preview shows the current text.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.text.Editable;
import android.text.TextWatcher;

import qiso.czc.model.cn.live.LiveCardBgBean;

class ThemeContentWatcher implements TextWatcher {
    final LiveThemeCreateActivity activity;

    ThemeContentWatcher(LiveThemeCreateActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no backgrounds loaded there is nothing to update, so the adapter is not refreshed.
        if (activity.cardBgList == null || activity.cardBgList.isEmpty()) {
            return;
        }
        for (LiveCardBgBean liveCardBgBean : activity.cardBgList) {
            // Every item gets the same full text, replacing its previous content.
            liveCardBgBean.setContent(s.toString());
        }
        activity.cardAdapter.notifyDataSetChanged();
    }
}
