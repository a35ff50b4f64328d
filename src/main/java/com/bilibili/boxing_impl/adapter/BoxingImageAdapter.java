/*
 * RecyclerView adapter for a grid of image thumbnails that tracks selection through each
 * ImageMedia's checked flag and number. Data is appended with addAllData and cleared with
 * clearData, and each bind sets up two click targets: the checkbox area goes to onChecked and the
 * rest of the cell goes to onPreview on the registered OnMediaCheckedListener. Both take effect
 * only in MULTI_IMG mode, read from BoxingManager at click time. The selected list is held by
 * reference from the constructor, so setSelectedMedias changes the caller's list too.
 */
package com.bilibili.boxing_impl.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.R;

import java.util.ArrayList;
import java.util.List;

public class BoxingImageAdapter extends RecyclerView.Adapter {
    public static final int NORMAL_TYPE = 1;

    private Context context;
    private LayoutInflater mInflater;

    private OnCheckListener mOnCheckListener;
    private OnMediaCheckedListener mOnCheckedListener;
    private View.OnClickListener mOnMediaClickListener;
    private boolean mMultiImageMode;

    private List<BaseMedia> mMedias;
    private List<BaseMedia> mSelectedMedias;

    /**
     * The selected list is kept as the very object passed in, shared with the caller; a null list
     * here makes setSelectedMedias throw later.
     */
    public BoxingImageAdapter(Context context, List<BaseMedia> mSelectedMedias) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mMedias = new ArrayList<>();
        this.mSelectedMedias = mSelectedMedias;
    }

    /**
     * Appends and notifies only the inserted range starting at the old size.
     */
    public void addAllData(List<BaseMedia> medias) {
        int start = mMedias.size();
        mMedias.addAll(medias);
        notifyItemRangeInserted(start, medias.size());
    }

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

    public List<BaseMedia> getMedias() {
        return mMedias;
    }

    public List<BaseMedia> getSelectedMedias() {
        return mSelectedMedias;
    }

    /**
     * onChecked answers taps on the checkbox area and onPreview answers taps on the image area;
     * the adapter itself changes no selection state, leaving that to the listener.
     */
    public interface OnMediaCheckedListener {
        void onChecked(View view, ImageMedia media);

        void onPreview(View view, ImageMedia media);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageMedia item = (ImageMedia) mMedias.get(position);

        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        // The checkbox view and the main click view get separate listeners, so the listener
        // receives either a toggle or a preview request for the same item.
        viewHolder.mCheckedView.setOnClickListener(new OnCheckListener(item));
        viewHolder.mClickView.setOnClickListener(new OnPreviewListener(item));
        // Rows assume four cells each, so the row is position / 4; e.g. with 10 items ceil(10 /
        // 4.0) - 1 = 2 is the last row, so positions 8 and 9 show the spacer.
        int row = position / 4;
        // Reset first because holders are recycled; a holder last used on the final row would
        // otherwise keep its spacer visible.
        viewHolder.mEmptyView.setVisibility(View.GONE);
        Log.i("QCS", "数据条数->" + mMedias.size());
        Log.i("QCS", "当前行->" + row);
        Log.i("QCS", "总行数->" + mMedias.size() / 4);
        // show the spacer only on the last row
        if (row == (int) Math.ceil(mMedias.size() / 4.0F) - 1) {
            viewHolder.mEmptyView.setVisibility(View.VISIBLE);
        }
        // A checked item shows the filled checkbox and its getNum() value as badge text; an
        // unchecked one clears the text and hides the badge, so reused holders show no stale
        // number.
        if (item.isChecked()) {
            viewHolder.mIvChecked.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_boxing_media_checkbox_checked));
            viewHolder.mTvChecked.setText(item.getNum() + "");
            viewHolder.mTvChecked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvChecked.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_boxing_media_checkbox_normal));
            viewHolder.mTvChecked.setText("");
            viewHolder.mTvChecked.setVisibility(View.GONE);
        }
        // The thumbnail is loaded from the item's path through the BoxingMediaLoader singleton on
        // every bind.
        BoxingMediaLoader.getInstance().displayRoundThumbnail(viewHolder.mIvImage, item.getPath(), 4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_boxing_recycleview_image_item, parent, false);
        return new MediaViewHolder(view);
    }

    public void setOnCheckedListener(OnMediaCheckedListener listener) {
        mOnCheckedListener = listener;
    }

    public void setOnMediaClickListener(View.OnClickListener onMediaClickListener) {
        this.mOnMediaClickListener = onMediaClickListener;
    }

    /**
     * Null is ignored; otherwise the shared list is cleared and refilled in place, so a caller
     * that passes the list it handed to the constructor empties it before addAll copies from it.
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
        private ImageMedia media;

        public OnCheckListener(ImageMedia media) {
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            // The config is fetched from the singleton on each click, so the current mode always
            // applies; taps do nothing outside MULTI_IMG or with no listener registered.
            BoxingConfig mMediaConfig = BoxingManager.getInstance().getBoxingConfig();
            if (mMediaConfig.getMode() != BoxingConfig.Mode.MULTI_IMG || mOnCheckedListener == null) {
                return;
            }

            mOnCheckedListener.onChecked(v, media);
        }
    }

    private class OnPreviewListener implements View.OnClickListener {
        private ImageMedia media;

        public OnPreviewListener(ImageMedia media) {
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            BoxingConfig mMediaConfig = BoxingManager.getInstance().getBoxingConfig();
            // Same mode and listener guard as the checkbox, so preview is also limited to
            // MULTI_IMG mode.
            if (mMediaConfig.getMode() != BoxingConfig.Mode.MULTI_IMG || mOnCheckedListener == null) {
                return;
            }

            mOnCheckedListener.onPreview(v, media);
        }
    }

    private static class MediaViewHolder extends RecyclerView.ViewHolder {
        View mClickView;
        ImageView mIvImage;
        View mCheckedView;
        TextView mTvRatio;
        ImageView mIvChecked;
        TextView mTvChecked;
        View mEmptyView;

        MediaViewHolder(View itemView) {
            super(itemView);
            mClickView = itemView.findViewById(R.id.mClickView);
            mIvImage = (ImageView) itemView.findViewById(R.id.mIvImage);
            mCheckedView = itemView.findViewById(R.id.mCheckedView);
            mIvChecked = (ImageView) itemView.findViewById(R.id.mIvChecked);
            mTvChecked = (TextView) itemView.findViewById(R.id.mTvChecked);
            mTvRatio = (TextView) itemView.findViewById(R.id.mTvRatio);
            mEmptyView = itemView.findViewById(R.id.mEmptyView);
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
