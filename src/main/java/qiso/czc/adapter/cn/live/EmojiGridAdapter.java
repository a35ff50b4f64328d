/*
 * Lays out emoji cells in a grid from a list of key-to-drawable entries. Each cell shows the
 * entry's drawable resource and reports taps through OnEmojiClickListener with the position, the
 * entry key and the resource id. Cells are recycled through an EmojiViewHolder kept in the view
 * tag.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;

/**
 * 表情适配器
 *
 */
public class EmojiGridAdapter extends BaseAdapter {
    OnEmojiClickListener listener;
    private Context context;
    private List<Map.Entry<String, Integer>> emojis = new ArrayList<>();
    private LayoutInflater inflater;

    public EmojiGridAdapter(Context c, List<Map.Entry<String, Integer>> emojis, OnEmojiClickListener listener) {
        this.context = c;
        this.emojis = emojis;
        this.listener = listener;
        inflater = LayoutInflater.from(c);
    }

    public int getCount() {
        return emojis.size();
    }

    public Object getItem(int position) {
        return emojis.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Read before the recycle check so the click closure below captures this position's entry,
        // not whatever the recycled view showed before.
        final Map.Entry<String, Integer> emojiModel = emojis.get(position);
        EmojiViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_fun_grid_emoji, parent, false);
            holder = new EmojiViewHolder();
            holder.clickView = view.findViewById(R.id.mClickView);
            holder.emojiView = (ImageView) view.findViewById(R.id.mIvEmoji);
            view.setTag(holder);
        } else {
            holder = (EmojiViewHolder) view.getTag();
        }
        holder.emojiView.setImageResource(emojiModel.getValue());
        // A new listener is set on every bind and replaces the one from the cell's previous
        // position. When no OnEmojiClickListener was supplied, taps do nothing.
        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, emojiModel.getKey(), emojiModel.getValue());
                }
            }
        });
        return view;
    }

    private static class EmojiViewHolder {
        ImageView emojiView;
        View clickView;
    }

    /**
     * Receives the grid position, the entry's String key and its drawable resource id.
     */
    public interface OnEmojiClickListener {
        void onClick(int position, String emoji, Integer rid);
    }
}
