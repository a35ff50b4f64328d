/*
 * Lists blocked words in an AdapterView, one text row per word with a delete icon. getView reuses
 * row views through a tagged ViewHolder and sets a ShieldWordClickListener on the icon. That
 * listener passes the tap to the OnDeleteClickListener given at construction; this adapter does
 * not remove the word itself.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.LiveShieldWordBean;

public class LiveShieldWordAdapter extends BaseAdapter {

    private Context context;
    private List<LiveShieldWordBean> shieldWords;
    private LayoutInflater inflater;

    /**
     * Package-visible so ShieldWordClickListener can read it at tap time; if it is null, delete
     * taps do nothing.
     */
    OnDeleteClickListener deleteListener;

    public interface OnDeleteClickListener {
        /**
         * 删除
         *
         * @param position
         * @param item
         */
        void onDeleteClick(View view, int position, LiveShieldWordBean item);
    }



    public LiveShieldWordAdapter(Context context, List<LiveShieldWordBean> shieldWords, OnDeleteClickListener listener) {
        this.context = context;
        this.shieldWords = shieldWords;
        this.deleteListener = listener;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return shieldWords.size();
    }

    @Override
    public Object getItem(int position) {
        return shieldWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever a word is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LiveShieldWordBean shieldWord = shieldWords.get(position);
        ViewHolder holder = null;
        // Child views are inflated and looked up only for a new row; a recycled row brings its
        // ViewHolder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_live_shield_word_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.mTvName);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.mIvDelete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(shieldWord.getContent());
        // A new listener is set on each bind, so a reused row reports its current position and
        // word.
        holder.deleteView.setOnClickListener(new ShieldWordClickListener(this,position,shieldWord));
        return convertView;
    }

    private static class ViewHolder {

        TextView nameView;
        ImageView deleteView;
    }
}
