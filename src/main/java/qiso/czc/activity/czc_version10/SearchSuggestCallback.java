/*
 * Receives suggestion results for one typed string and shows them only if that string is still
 * what the field holds.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.SearchBean;

/**
 * 输入联想的结果；输入已改变时丢弃
 */
class SearchSuggestCallback extends JsonListCallback<SearchBean> {
    final SearchActivity activity;
    final String text;

    SearchSuggestCallback(SearchActivity activity, String text) {
        super(SearchBean.class);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onSuccess(List<SearchBean> beans, okhttp3.Call call, okhttp3.Response response) {
        // Stale replies are dropped. If "ab" was sent and the user has since typed "abc", the "ab"
        // reply is discarded.
        if (text.equals(activity.searchInput.getText().toString().trim())) {
            activity.showSuggestions(text, beans);
        }
    }
}
