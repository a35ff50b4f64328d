/*
 * Adapter for a RecyclerView that shows video items in rows of four, with a duration label, a
 * thumbnail and a check box on each. Callers fill it with addAllData or clearData, and each bound
 * item passes clicks to an OnMediaCheckedListener. That happens only when the global BoxingManager
 * config is in VIDEO mode. The selection list is shared with the caller, and setSelectedMedias
 * refills that same list in place.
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

import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.VideoMedia;
import com.bilibili.boxing_impl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频选择列表
 */
public class BoxingVideoAdapter extends RecyclerView.Adapter {
    private static final int NORMAL_TYPE = 1;
    private Context context;
    private List<BaseMedia> mMedias;
    private List<BaseMedia> mSelectedMedias;
    private LayoutInflater mInflater;

    private boolean mMultiImageMode;
    private OnCheckListener mOnCheckListener;
    private View.OnClickListener mOnMediaClickListener;

    /**
     * The selected list is stored by reference, so the caller and the adapter see the same list
     * object. It must not be null, because setSelectedMedias clears and refills it.
     */
    public BoxingVideoAdapter(Context context, List<BaseMedia> selectedMedias) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mMedias = new ArrayList<>();
        this.mSelectedMedias = selectedMedias;
    }

    /**
     * add data to last position.
     *
     * @param medias medias
     */
    public void addAllData(List<BaseMedia> medias) {
        // The old size is read before appending, so the notification covers exactly the new
        // positions. For example, 8 existing items plus 4 new ones notify an insert at 8 with a
        // count of 4.
        int size = mMedias.size();
        mMedias.addAll(medias);
        notifyItemRangeInserted(size, medias.size());
    }

    /**
     * clear list data.
     */
    public void clearData() {
        // The size has to be read before clear(), because afterwards it is 0 and the removal
        // notice would cover nothing.
        int size = mMedias.size();
        mMedias.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * get all data.
     *
     * @return all data.
     */
    public List<BaseMedia> getAllMedias() {
        // Returns the live backing list, so editing it directly skips the change notifications.
        return mMedias;
    }

    @Override
    public int getItemCount() {
        return mMedias.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item must be a VideoMedia, or this cast throws.
        final VideoMedia videoMedia = (VideoMedia) mMedias.get(position);
        MediaViewHolder mHolder = (MediaViewHolder) holder;
        // New listeners are made on every bind so that each one holds the item now at this
        // position, not the one a recycled holder showed before.
        mHolder.mClickView.setOnClickListener(new OnPlayListener(videoMedia));
        mHolder.mCheckedView.setOnClickListener(new OnCheckListener(videoMedia));

        // 最后一行显示底部空白占位
        int num = position / 4;
        // Reset to GONE first because holders are recycled; otherwise a view reused from the last
        // row would keep its spacer.
        mHolder.mEmptyView.setVisibility(View.GONE);
        // The float division stops integer rounding before ceil. With 10 items, ceil(2.5) - 1 = 2,
        // so positions 8 and 9 get the spacer. With 8 items, row 1 (positions 4 to 7) gets it.
        if (num == (int) Math.ceil((float) mMedias.size() / 4) - 1) {
            mHolder.mEmptyView.setVisibility(View.VISIBLE);
        }


        mHolder.mTvTime.setText(videoMedia.getDuration());
        // Both branches set the drawable, the text and the visibility, so a recycled holder never
        // keeps the previous item's check state.
        if (videoMedia.isChecked()) {
            mHolder.mIvChecked.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_boxing_media_checkbox_checked));
            mHolder.mTvChecked.setText(videoMedia.getNum() + "");
            mHolder.mTvChecked.setVisibility(View.VISIBLE);
        } else {
            mHolder.mIvChecked.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_boxing_media_checkbox_normal));
            mHolder.mTvChecked.setText("");
            mHolder.mTvChecked.setVisibility(View.GONE);
        }

        // 视频缩略图加载
        String path = videoMedia.getPath();
        BoxingMediaLoader.getInstance().displayRoundThumbnail(mHolder.mIvImage, path, 4);
    }

    public List<BaseMedia> getMedias() {
        return mMedias;
    }

    /**
     * Item-area click handler: it calls onPlay only in VIDEO mode and only when a listener is set;
     * otherwise the click does nothing.
     */
    private class OnPlayListener implements View.OnClickListener {
        private VideoMedia media;
        public OnPlayListener(VideoMedia media) {
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            if (BoxingManager.getInstance().getBoxingConfig().getMode() == BoxingConfig.Mode.VIDEO) {
                if (mOnCheckedListener != null) {
                    mOnCheckedListener.onPlay(v, media);
                }
            }
        }
    }
    /**
     * Check-area click handler: it calls onChecked under the same conditions. The adapter itself
     * never changes isChecked, so the listener must update the item and refresh the view.
     */
    private class OnCheckListener implements View.OnClickListener {
        private VideoMedia media;
        public OnCheckListener(VideoMedia media) {
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            if (BoxingManager.getInstance().getBoxingConfig().getMode() == BoxingConfig.Mode.VIDEO) {
                if (mOnCheckedListener != null) {
                    mOnCheckedListener.onChecked(v, media);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        // Passing false for attachToRoot lets RecyclerView add the view itself, while parent still
        // provides the layout params.
        rootView = mInflater.inflate(R.layout.layout_boxing_recycleview_video_item, parent, false);
        final MediaViewHolder holder = new MediaViewHolder(rootView);
        return holder;
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the child views once when the holder is created, so each bind reuses them without
     * searching again.
     */
    private static class MediaViewHolder extends RecyclerView.ViewHolder {
        View  mClickView;
        ImageView mIvImage;
        View mCheckedView;
        TextView mTvRatio;
        ImageView mIvChecked;
        View mEmptyView;
        TextView mTvChecked;
        TextView mTvTime;

        MediaViewHolder(View itemView) {
            super(itemView);
            mClickView = itemView.findViewById(R.id.mClickView);
            mIvImage = (ImageView)itemView.findViewById(R.id.mIvImage);
            mCheckedView = itemView.findViewById(R.id.mCheckedView);
            mIvChecked = (ImageView)itemView.findViewById(R.id.mIvChecked);
            mTvChecked = (TextView)itemView.findViewById(R.id.mTvChecked);
            mTvTime = (TextView)itemView.findViewById(R.id.mTvTime);
            mTvRatio = (TextView)itemView.findViewById(R.id.mTvRatio);
            mEmptyView = itemView.findViewById(R.id.mEmptyView);
        }
    }

    public List<BaseMedia> getSelectedMedias() {
        return mSelectedMedias;
    }

    public void setSelectedMedias(List<BaseMedia> selectedMedias) {
        // A null argument is ignored, and the current selection stays as it is.
        if (selectedMedias == null) {
            return;
        }
        // Clears and refills the shared list object, so the caller's reference sees the new
        // contents. notifyDataSetChanged then rebinds every row.
        mSelectedMedias.clear();
        mSelectedMedias.addAll(selectedMedias);
        notifyDataSetChanged();
    }

    public void setOnMediaClickListener(View.OnClickListener onMediaClickListener) {
        mOnMediaClickListener = onMediaClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the one layout inflated in onCreateViewHolder.
        return NORMAL_TYPE;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow positions rather than particular media items.
        return position;
    }

    private OnMediaCheckedListener mOnCheckedListener;

    public void setOnCheckedListener(OnMediaCheckedListener onCheckedListener) {
        mOnCheckedListener = onCheckedListener;
    }

    /**
     * Callbacks from a bound item: onChecked comes from the check area and onPlay from the rest of
     * the item.
     */
    public interface OnMediaCheckedListener {
        void onChecked(View view, VideoMedia baseMedia);
        void onPlay(View view, VideoMedia baseMedia);
    }

}
