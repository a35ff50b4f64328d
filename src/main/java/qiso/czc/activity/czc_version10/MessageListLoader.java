/*
 * Pages a message list for one messageType. load(page) sets loading and requests that page with a
 * MessageListCallback, which fills messages, updates pageNumber and hasMore, and clears loading.
 * onScroll asks for pageNumber + 1 once the last row is visible, provided no request is running
 * and more pages may exist. The list, adapter, empty-text view and optional handler are shared
 * with the owning activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.model.cn.MessageItem;
import qiso.czc.utils.common.AppConfig;

/**
 * 消息列表分页（系统通知、交易提醒）：每页 PAGE_SIZE 条，滑到最后一条时加载下一页。
 */
class MessageListLoader implements AbsListView.OnScrollListener {
    static final int PAGE_SIZE = 10;

    final Context context;
    final String messageType;
    final List<MessageItem> messages;
    final BaseAdapter adapter;
    final TextView emptyText;
    final Handler handler;
    /**
     * Stays 0 until the first page arrives. After that, MessageListCallback sets it to the last
     * page loaded.
     */
    int pageNumber;
    boolean hasMore = true;
    /**
     * True from load() until MessageListCallback.onAfter. This blocks repeated scroll events from
     * sending duplicate requests.
     */
    boolean loading;

    MessageListLoader(Context context, String messageType, List<MessageItem> messages, BaseAdapter adapter, TextView emptyText, Handler handler) {
        this.context = context;
        this.messageType = messageType;
        this.messages = messages;
        this.adapter = adapter;
        this.emptyText = emptyText;
        this.handler = handler;
    }

    void load(int page) {
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("messageType", messageType);
        // Pages start at 1, matching the activities' first call load(1).
        params.put("pageNumber", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "message/getMessageList");
        request.a(params);
        ((c.b.a.e.j) request).a(new MessageListCallback(this, page));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 10 rows, first visible row 4 and 6 rows visible give 4 + 6 >= 10, so the next
        // page is requested. An empty list (totalItemCount 0) never triggers a load.
        if (!loading && hasMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            load(pageNumber + 1);
        }
    }
}
