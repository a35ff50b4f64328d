/*
 * Builds every carousel page once, in the constructor, and keeps them in the caller's views list;
 * the pager then only attaches and detaches those same views. A non-empty video URL turns page 0
 * into a video player whose thumbnail is loaded from firstImage, so urls.get(0) is not shown as an
 * image in that case. setVolume acts on the player library's shared media interface rather than on
 * a particular page.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * Carousel of the product page. When videoUrl is set, page 0 is a video player whose cover is the
 * first carousel image; every other page is an image. One view per page is kept in views.
 */
public class GoodsImageAdapter extends PagerAdapter {
    /**
     * The list is passed in by the caller and the constructor appends one view per URL. getCount
     * reads its size, so any views already in it also count as pages.
     */
    private final ArrayList<View> views;
    private final Context context;
    private final List<String> urls;
    private final String videoUrl;
    private final String firstImage;

    public GoodsImageAdapter(ArrayList<View> views, Context context, List<String> urls, String videoUrl, String firstImage) {
        this.views = views;
        this.context = context;
        this.urls = urls;
        this.videoUrl = videoUrl;
        this.firstImage = firstImage;
        // There is one page per URL, including position 0 even when it becomes the video page.
        for (int i = 0; i < urls.size(); i++) {
            views.add(createView(i));
        }
    }

    private boolean isVideo(int position) {
        return position == 0 && !TextUtils.isEmpty(videoUrl);
    }

    private View createView(int position) {
        if (isVideo(position)) {
            JZVideoPlayerStandard player = new JZVideoPlayerStandard(context);
            // The player gets an empty title and starts in normal, not full-screen, window mode.
            player.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(firstImage).into(player.thumbImageView);
            return player;
        }
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(urls.get(position)).into(imageView);
        return imageView;
    }

    /**
     * Sets the playing video's sound volume (0 mute, 1 full).
     */
    public void setVolume(float volume) {
        // Does nothing while the media interface or its data source is null. The same value is
        // applied to the left and right channels.
        if (JZMediaManager.instance().jzMediaInterface != null && JZMediaManager.instance().jzMediaInterface.currentDataSource != null) {
            JZMediaManager.instance().jzMediaInterface.setVolume(volume, volume);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A kept view may still be attached to a container from an earlier instantiate. A view can
        // have only one parent, so it is detached first, or addView would throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in views and is reattached when the page comes back.
        container.removeView((View) object);
    }
}
