/*
 * Loads goods that can be added to a live, one page at a time. The setters only store the filters;
 * loadGoods starts again from page 1 with them. loadMore asks for the page after the last one that
 * loaded. Both send every filter and the page number to "livegoods/queryGoodsList". Results reach
 * the view with their page number, and errors reach it as a message.
 */
package qiso.czc.live.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LoggedRequests;
import api.callback.JsonListCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.live.view.GoodListView;
import qiso.czc.model.cn.live.LiveGoodSelectBean;
import qiso.czc.utils.common.UserUtil;

/**
 * Goods that can be added to a live, searched by keyword, sort order ("1" default, "2" price, "3"
 * sales), category and source ("1" the anchor's store, "2" the platform), one page at a time.
 */
public class GoodListPresenter {

    /**
     * Page size sent with every request.
     */
    private static final String PAGE_SIZE = "20";

    private final Context context;
    private final GoodListView view;
    /**
     * Filter fields start as an empty keyword, sort "1", no category and store "1".
     */
    private String keyword = "";
    private String sortType = "1";
    private String categoryType = "";
    private String storeType = "1";
    /**
     * Last page that loaded; it moves only on success, apart from the reset in loadGoods.
     */
    private int page = 1;

    public GoodListPresenter(Context context, GoodListView view) {
        this.context = context;
        this.view = view;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    /** First page with the current filters. */
    public void loadGoods() {
        // The page resets before the request, so loadMore after a failed first page still asks for
        // 2.
        page = 1;
        request(page);
    }

    /** The page after the last one loaded. */
    public void loadMore() {
        // page changes only when this request succeeds, so a failed load-more asks for the same
        // page again. For example, with page 2 loaded, loadMore requests 3; success sets page to 3
        // and an error leaves it at 2.
        request(page + 1);
    }

    private void request(final int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserUtil.getUserId());
        params.put("keyword", keyword);
        params.put("sortType", sortType);
        params.put("categoryType", categoryType);
        params.put("storeType", storeType);
        // The page number travels in the "pageCount" parameter.
        params.put("pageCount", String.valueOf(pageIndex));
        params.put("pageSize", PAGE_SIZE);
        LoggedRequests.getRequestLogged("livegoods/queryGoodsList", params, new JsonListCallback<LiveGoodSelectBean>(LiveGoodSelectBean.class) {
            @Override
            public void onSuccess(List<LiveGoodSelectBean> data, Call call, Response response) {
                // Records the page only once the response arrives, so the view and the counter
                // agree.
                page = pageIndex;
                view.showGoodList(data, pageIndex);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A null exception shows as an empty message.
                view.showError(e == null ? "" : e.getMessage());
            }
        }, null);
    }
}
