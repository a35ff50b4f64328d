/*
 * RecyclerView adapter that shows a list of audio entries, one row each, with title, artist,
 * formatted duration and a play or pause icon. Callers append pages with addAllData and reset with
 * clearData; both send range notifications so the list can animate the change. Each bind hooks a
 * click listener that passes the row's position and AudioMedia to the registered
 * OnMediaCheckedListener, but only while the shared BoxingConfig is in AUDIO mode. The checked
 * flag on each AudioMedia, not the selected list, decides how a row looks.
 */
package com.bilibili.boxing_impl.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.AudioMedia;
import com.bilibili.boxing_impl.R;

import java.util.ArrayList;
import java.util.List;

public class BoxingAudioAdapter extends RecyclerView.Adapter {
    private static final int NORMAL_TYPE = 1;
    private BoxingConfig mMediaConfig;
    private Context context;
    private LayoutInflater mInflater;

    private OnCheckListener mOnCheckListener;
    private OnMediaCheckedListener mOnCheckedListener;
    private View.OnClickListener mOnMediaClickListener;
    private boolean mMultiImageMode;

    private List<BaseMedia> mMedias;
    private List<BaseMedia> mSelectedMedias;

    /**
     * Fetches the BoxingConfig object once from the BoxingManager singleton; its mode is read
     * again on every click, so a later change to that same object is still seen.
     */
    public BoxingAudioAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mMedias = new ArrayList<>();
        mSelectedMedias = new ArrayList<>(9);
        mMediaConfig = BoxingManager.getInstance().getBoxingConfig();
    }

    /**
     * Appends rather than replaces, notifying only the new range starting at the old size; an
     * empty list notifies a zero-length range.
     */
    public void addAllData(List<BaseMedia> medias) {
        int start = mMedias.size();
        mMedias.addAll(medias);
        notifyItemRangeInserted(start, medias.size());
    }

    /**
     * The count is taken before clearing because notifyItemRangeRemoved needs the number of rows
     * that were on screen.
     */
    public void clearData() {
        int count = mMedias.size();
        mMedias.clear();
        notifyItemRangeRemoved(0, count);
    }

    public List<BaseMedia> getAllMedias() {
        return mMedias;
    }

    @Override
    public int getItemCount() {
        return mMedias.size();
    }

    public List<BaseMedia> getSelectedMedias() {
        return mSelectedMedias;
    }

    public interface OnMediaCheckedListener {
        void onChecked(View view, int position, AudioMedia media);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes every entry in mMedias is an AudioMedia; any other BaseMedia type here causes a
        // ClassCastException during binding.
        AudioMedia item = (AudioMedia) mMedias.get(position);

        AudioViewHolder viewHolder = (AudioViewHolder) holder;
        // A new listener is made on each bind with the current position; addAllData only appends,
        // so the indices of earlier rows stay correct.
        viewHolder.mClickView.setOnClickListener(new OnCheckListener(position, item));
        // A checked entry shows the pause icon and the use label; others show the play icon and
        // hide the label, and both branches set every view because holders are reused.
        if (item.isChecked()) {
            viewHolder.mIvImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_fun_music_pause));
            viewHolder.mTvUse.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_fun_music_play));
            viewHolder.mTvUse.setVisibility(View.GONE);
        }
        // The artist placeholder "<unknown>" is shown as an empty name instead of the literal
        // text.
        if ("<unknown>".equals(item.getArtist())) {
            viewHolder.mTvName.setText("");
        } else {
            viewHolder.mTvName.setText(item.getArtist());
        }
        viewHolder.mTvTitle.setText(item.getTitle());
        viewHolder.mTvDuration.setText(item.getDuration());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioViewHolder(mInflater.inflate(R.layout.layout_boxing_recycleview_audio_item, parent, false));
    }

    public void setOnCheckedListener(OnMediaCheckedListener listener) {
        mOnCheckedListener = listener;
    }

    public void setOnMediaClickListener(View.OnClickListener onMediaClickListener) {
        this.mOnMediaClickListener = onMediaClickListener;
    }

    /**
     * A null argument is ignored; otherwise the list is replaced and every row is rebound.
     */
    public void setSelectedMedias(List<BaseMedia> medias) {
        if (medias == null) {
            return;
        }
        mSelectedMedias.clear();
        mSelectedMedias.addAll(medias);
        notifyDataSetChanged();
    }

    private class OnCheckListener implements View.OnClickListener {
        private AudioMedia media;
        private int position;

        public OnCheckListener(int position, AudioMedia media) {
            this.position = position;
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored outside AUDIO mode or before a listener is registered.
            if (mMediaConfig.getMode() != BoxingConfig.Mode.AUDIO || mOnCheckedListener == null) {
                return;
            }
            mOnCheckedListener.onChecked(v, position, media);
        }
    }

    private static class AudioViewHolder extends RecyclerView.ViewHolder {
        View mClickView;
        ImageView mIvImage;
        TextView mTvTitle;
        TextView mTvName;
        TextView mTvDuration;
        TextView mTvUse;

        AudioViewHolder(View itemView) {
            super(itemView);
            mClickView = itemView.findViewById(R.id.mClickView);
            mIvImage = (ImageView) itemView.findViewById(R.id.mIvImage);
            mTvTitle = (TextView) itemView.findViewById(R.id.mTvTitle);
            mTvName = (TextView) itemView.findViewById(R.id.mTvName);
            mTvDuration = (TextView) itemView.findViewById(R.id.mTvDuration);
            mTvUse = (TextView) itemView.findViewById(R.id.mTvUse);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return NORMAL_TYPE;
    }
}
