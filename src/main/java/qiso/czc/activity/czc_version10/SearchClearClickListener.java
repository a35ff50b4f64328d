/*
 * Sends the clear button through confirmClearHistory, so clearing waits for the user to confirm.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * 清空搜索历史：先确认
 */
class SearchClearClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmClearHistory();
    }
}
