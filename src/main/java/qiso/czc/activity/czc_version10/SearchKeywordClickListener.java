/*
 * Runs a search for a tapped suggestion row. The row's keyword from the adapter is copied into the
 * search input and then passed to searchByKeyword.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.Keyword;

class SearchKeywordClickListener implements android.widget.AdapterView.OnItemClickListener {
    private final SearchActivity searchActivity;

    SearchKeywordClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Keyword keyword = (Keyword) searchActivity.keywordAdapter.getItem(position);
        searchActivity.keywordInput.setText(keyword.getKeyword());

        // The input box is filled before the search starts, so it shows the term being searched.
        searchActivity.searchByKeyword(keyword.getKeyword());
    }
}
