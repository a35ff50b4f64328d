/*
 * Sends a tap on one emoji cell to the grid adapter's listener, if one is set; the raw entry's key
 * is cast to String and its value to Integer.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import java.util.Map;

class EmojiItemClickListener implements View.OnClickListener{
    final EmojiGridAdapter adapter;
    final int position;
    final Map.Entry entry;

    EmojiItemClickListener(EmojiGridAdapter adapter, int position, Map.Entry entry) {
        this.adapter= adapter;
        this.position= position;
        this.entry= entry;
    }

    @Override
    public void onClick(View view) {
        if(adapter.listener!=null){
            adapter.listener.onClick(position, (String) entry.getKey(), (Integer) entry.getValue());
        }
    }
}
