/*
 * Turns each edit of the search field into a suggestion request through
 * SearchActivity.requestSuggestions.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入变化时请求联想
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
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
        // Only the settled text is used. Trimming makes whitespace-only input count as empty,
        // which hides the suggestion list.
        activity.requestSuggestions(s.toString().trim());
    }
}
