/*
 * Shows trade reminders (messageType "3") with the same paged loader as the system notices. It
 * passes its TradingReminderHandler, so after each page the callback sends message 0 to that
 * handler instead of refreshing the adapter itself.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.MessageItemAdapter;
import qiso.czc.model.cn.MessageItem;

/**
 * 交易提醒列表（无数据时显示“暂无交易提醒!”）
 */
public class Message_Trading_ReminderActivity extends ActivityBase {
    List<MessageItem> messages = new ArrayList<>();
    MessageItemAdapter adapter;
    /**
     * Created with the activity and shared with the loader; it receives message 0 after each
     * loaded page.
     */
    Handler handler = new TradingReminderHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice);
        setTitle("交易提醒");
        // Only the loader keeps this view. It shows the view when the list is still empty after a
        // page.
        TextView emptyText = (TextView) findViewById(R.id.message_notice_empty);
        emptyText.setText("暂无交易提醒!");
        adapter = new MessageItemAdapter(context, messages);
        ListView listView = (ListView) findViewById(R.id.message_notice_list);
        listView.setAdapter(adapter);
        MessageListLoader loader = new MessageListLoader(context, "3", messages, adapter, emptyText, handler);
        listView.setOnScrollListener(loader);
        loader.load(1);
    }
}
