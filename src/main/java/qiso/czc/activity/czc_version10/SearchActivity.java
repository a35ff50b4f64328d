/*
 * A search screen that keeps one text field in step with several lists: history tags and hot
 * keywords loaded at start, and suggestions fetched as the user types. Typing goes through
 * SearchTextWatcher to requestSuggestions, and the reply reaches showSuggestions only if the text
 * is unchanged. Taps on tags, suggestion rows and the search button all end in searchByKeyword,
 * which hands off to PresellListGoodsActivity. Clearing history passes through a confirm dialog
 * before mode 2 is requested.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.SearchKeywordAdapter;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.SearchBean;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.FlowLayout;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * 关键词搜索：搜索历史、热门搜索、输入联想；搜索结果在商品列表页（Kind_IfBrand = categoryName）显示
 */
public class SearchActivity extends ActivityBase {
    /**
     * requestKeywords 的模式：0 搜索历史，1 热门搜索，2 清空历史
     */
    static final String[] KEYWORD_PATHS = {"search/getSearchHistory", "search/getHotKeywords", "search/clearSearchHistory"};

    LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
    FlowLayout historyLayout;
    SearchKeywordAdapter keywordAdapter;
    ListView keywordListView;
    EditText keywordInput;
    EditText searchInput;
    ListView resultListView;
    List<SearchBean> searchBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchInput = (EditText) findViewById(R.id.search_input);
        // Both fields point at the same EditText, so setting keywordInput's text also fires
        // SearchTextWatcher and sends a suggestion request.
        keywordInput = searchInput;
        historyLayout = (FlowLayout) findViewById(R.id.search_history_layout);
        keywordListView = (ListView) findViewById(R.id.search_keyword_list);
        resultListView = (ListView) findViewById(R.id.search_result_list);
        historyLayout.itemClickListener = new SearchHistoryClickListener(this);
        keywordListView.setOnItemClickListener(new SearchKeywordClickListener(this));
        resultListView.setOnItemClickListener(new SearchResultItemClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        findViewById(R.id.search_back).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.search_btn).setOnClickListener(new SearchButtonClickListener(this));
        findViewById(R.id.search_history_clear).setOnClickListener(new SearchClearClickListener(this));
        // History and hot keywords are two independent requests, and their replies may arrive in
        // either order.
        requestKeywords(0);
        requestKeywords(1);
    }

    public void requestKeywords(int mode) {
        // mode indexes KEYWORD_PATHS, so only 0 to 2 are valid; any other value throws
        // ArrayIndexOutOfBoundsException.
        c.b.a.a_2.c(AppConfig.apiBaseUrl + KEYWORD_PATHS[mode]).a(new SearchKeywordCallback(this, mode));
    }

    /**
     * 输入联想：输入框为空时显示历史和热门，否则显示联想列表（第一行是输入的文字）
     */
    public void requestSuggestions(String text) {
        // Old suggestions are dropped first. Empty text hides the list and sends no request.
        searchBeans.clear();
        if (text.length() == 0) {
            resultListView.setVisibility(View.GONE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("searchContent", text);
        c.b.a.e.g builder = c.b.a.a_2.c(AppConfig.apiBaseUrl + "esSearch/searchSuggest");
        builder.a(params);
        ((c.b.a.e.j) builder).a(new SearchSuggestCallback(this, text));
    }

    public void showSuggestions(String text, List<SearchBean> beans) {
        searchBeans.clear();
        // An empty placeholder at index 0 pairs with the typed-text row, so each row index matches
        // its searchBeans index. For example, text "milk" with two beans gives three rows and
        // three entries.
        searchBeans.add(new SearchBean());
        searchBeans.addAll(beans);
        List<String> rows = new ArrayList<>();
        rows.add(text);
        for (int i = 1; i < searchBeans.size(); i++) {
            rows.add(searchBeans.get(i).getCategoryName());
        }
        resultListView.setAdapter(new ArrayAdapter<>(this, R.layout.search_listview_item, R.id.search_listview_text, rows));
        resultListView.setVisibility(View.VISIBLE);
    }

    public void searchByKeyword(String keyword) {
        // Blank or whitespace-only keywords start nothing; other keywords are trimmed and sent as
        // Kind_Id.
        if (keyword == null || keyword.trim().length() == 0) {
            return;
        }
        Intent intent = new Intent(this, PresellListGoodsActivity.class);
        intent.putExtra("Kind_IfBrand", "categoryName");
        intent.putExtra("Kind_Id", keyword.trim());
        startActivity(intent);
    }

    public void searchAndClose(String keyword) {
        searchByKeyword(keyword);
        finish();
    }

    /**
     * 清空搜索历史（模式 2）：先清掉显示的历史，服务器答复后重新加载热门搜索
     */
    public void changeMode(int mode) {
        // The shown tags are removed at once, without waiting for the server's reply.
        if (mode == 2) {
            historyLayout.removeAllViews();
        }
        requestKeywords(mode);
    }

    public void confirmClearHistory() {
        DialogHelper dialogHelper = new DialogHelper(this);
        TextView positive = dialogHelper.showMessage(this, "确定清空搜索历史？");
        // The positive button's listener also receives the dialog helper along with the activity.
        positive.setOnClickListener(new SearchTabClickListener(this, dialogHelper));
    }
}
