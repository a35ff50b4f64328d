package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import api.callback.ListDialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.MessageItem;

/**
 * 消息列表加载：填入列表后刷新（直接刷新 adapter，或交给页面的 handler），空列表显示提示。
 */
class MessageListCallback extends ListDialogCallback<MessageItem> {
    final List<MessageItem> messages;
    final BaseAdapter adapter;
    final TextView emptyText;
    final Handler handler;

    MessageListCallback(Context context, List<MessageItem> messages, BaseAdapter adapter, TextView emptyText, Handler handler) {
        super(context, MessageItem.class);
        this.messages = messages;
        this.adapter = adapter;
        this.emptyText = emptyText;
        this.handler = handler;
    }

    @Override
    public void onSuccess(List<MessageItem> list, Call call, Response response) {
        messages.clear();
        messages.addAll(list);
        emptyText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        if (handler != null) {
            handler.sendEmptyMessage(0);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
