/*
 * Shows system notices (messageType "1") in a paged list. The activity owns the message list and
 * adapter. A MessageListLoader shares them, pages on scrolling and loads page 1 at start. No
 * handler is passed, so each loaded page refreshes the adapter directly.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.MessageItemAdapter;
import qiso.czc.model.cn.MessageItem;

/**
 * 系统通知列表（无数据时显示“暂无系统通知!”）
 */
public class Message_System_NotificationActivity extends ActivityBase {
    List<MessageItem> messages = new ArrayList<>();
    MessageItemAdapter adapter;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice);
        setTitle("系统通知");
        emptyText = (TextView) findViewById(R.id.message_notice_empty);
        emptyText.setText("暂无系统通知!");
        adapter = new MessageItemAdapter(context, messages);
        ListView listView = (ListView) findViewById(R.id.message_notice_list);
        listView.setAdapter(adapter);
        // The loader is attached as scroll listener before page 1 is requested, so later pages
        // follow as the user reaches the end.
        MessageListLoader loader = new MessageListLoader(context, "1", messages, adapter, emptyText, null);
        listView.setOnScrollListener(loader);
        loader.load(1);
    }
}
