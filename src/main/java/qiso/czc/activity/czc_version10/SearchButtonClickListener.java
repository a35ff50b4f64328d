/*
 * Runs a search with the raw text of the input field; searchByKeyword trims it and ignores blank
 * text.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * 搜索按钮：按输入框的文字搜索
 */
class SearchButtonClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchButtonClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchByKeyword(activity.searchInput.getText().toString());
    }
}
