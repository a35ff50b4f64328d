/*
 * Receives one page of messages for a MessageListLoader. It writes the result back into the
 * loader's shared state: the list contents, the current page, whether more pages may exist, and
 * the loading flag.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import java.util.List;

import api.callback.ListDialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.MessageItem;

/**
 * 消息列表加载：第一页替换列表，后面的页接在后面，再刷新（直接刷新 adapter，或交给页面的 handler）；空列表显示提示。
 */
class MessageListCallback extends ListDialogCallback<MessageItem> {
    final MessageListLoader loader;
    final int page;

    MessageListCallback(MessageListLoader loader, int page) {
        super(loader.context, MessageItem.class);
        this.loader = loader;
        this.page = page;
    }

    @Override
    public void onSuccess(List<MessageItem> list, Call call, Response response) {
        // Clearing only for page 1 lets a fresh first load replace old rows while later pages
        // append.
        if (page == 1) {
            loader.messages.clear();
        }
        loader.messages.addAll(list);
        loader.pageNumber = page;
        // A full page means more may follow. With PAGE_SIZE 10, a page of 10 rows keeps hasMore
        // true and a page of 7 clears it. If the last page holds exactly 10 rows, one more request
        // returns empty.
        loader.hasMore = list.size() == MessageListLoader.PAGE_SIZE;
        loader.emptyText.setVisibility(loader.messages.isEmpty() ? View.VISIBLE : View.GONE);
        if (loader.handler != null) {
            loader.handler.sendEmptyMessage(0);
        } else {
            loader.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAfter(List<MessageItem> list, Exception e) {
        // Runs after success or failure. Clearing loading here lets onScroll request again;
        // without it, paging would stop after the first request.
        super.onAfter(list, e);
        loader.loading = false;
    }
}
