package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.MessageItemAdapter;
import qiso.czc.model.cn.MessageItem;
import qiso.czc.utils.common.AppConfig;

/**
 * 交易提醒列表（无数据时显示“暂无交易提醒!”）
 */
public class Message_Trading_ReminderActivity extends ActivityBase {
    List<MessageItem> messages = new ArrayList<>();
    MessageItemAdapter adapter;
    Handler handler = new TradingReminderHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice);
        setTitle("交易提醒");
        TextView emptyText = (TextView) findViewById(R.id.message_notice_empty);
        emptyText.setText("暂无交易提醒!");
        adapter = new MessageItemAdapter(context, messages);
        ((ListView) findViewById(R.id.message_notice_list)).setAdapter(adapter);
        Map<String, String> params = new HashMap<>();
        params.put("messageType", "3");
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "message/getMessageList");
        request.a(params);
        ((c.b.a.e.j) request).a(new MessageListCallback(context, messages, null, emptyText, handler));
    }
}
