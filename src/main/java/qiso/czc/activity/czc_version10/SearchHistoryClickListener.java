/*
 * Tapping a history tag copies its text into the search field and searches for it.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.TextView;

/**
 * 点击搜索历史标签：按该关键词搜索
 */
class SearchHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String keyword = ((TextView) v).getText().toString();
        // Filling the field also triggers SearchTextWatcher, so a suggestion request goes out as
        // well.
        activity.keywordInput.setText(keyword);
        activity.searchByKeyword(keyword);
    }
}
