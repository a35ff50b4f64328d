/*
 * Turns a tapped search row into a search term and hands it to searchAndClose. Row 0 uses the text
 * currently typed in the input. Any other row uses the category name of the searchBeans entry at
 * the same index.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.SearchBean;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
  final SearchActivity activity;

  SearchResultItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String mSearchKey = "";
    if (position == 0) {
      mSearchKey = activity.searchInput.getText().toString();
    } else {
      mSearchKey = ((SearchBean) activity.searchBeans.get(position)).getCategoryName();
    }
    activity.searchAndClose(mSearchKey);
  }
}
