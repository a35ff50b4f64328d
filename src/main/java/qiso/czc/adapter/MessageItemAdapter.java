/*
 * Binds a list of message items to item_message_notice rows, writing the title, content and create
 * time into three text views. Rows are recycled through convertView. The list is kept by
 * reference, so the count and contents follow whatever the caller puts in it.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.MessageItem;

/**
 * 消息列表：标题、内容、时间。
 */
public class MessageItemAdapter extends BaseAdapter {
    private Context context;
    private List<MessageItem> messages;

    public MessageItemAdapter(Context context, List<MessageItem> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A row is inflated only when none is offered for reuse. All three fields are rewritten each
     * time, so a reused row never shows an older message.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_notice, parent, false);
        }
        MessageItem message = messages.get(position);
        ((TextView) convertView.findViewById(R.id.message_notice_title)).setText(message.title);
        ((TextView) convertView.findViewById(R.id.message_notice_content)).setText(message.content);
        ((TextView) convertView.findViewById(R.id.message_notice_time)).setText(message.createTime);
        return convertView;
    }
}
