/*
 * Pages through full-size images, one per page, from either URL strings or drawable resource ids,
 * depending on the constructor used. A new image view is created for each page the pager
 * instantiates and is removed when the page is destroyed.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 看大图：每页一张图，来源为图片地址列表或图片资源 id 列表。
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls;
    /**
     * Only one of imageUrls and resIds is set by each constructor, and the URL list is checked
     * first wherever the two are tested.
     */
    private List<Integer> resIds;

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public ImagePagerAdapter(List<Integer> resIds, Context context) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        // With the resource-id constructor imageUrls stays null, so the count falls through to
        // resIds.
        return imageUrls != null ? imageUrls.size() : resIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MyImageView imageView = new MyImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (imageUrls != null) {
            ImageLoaderApplication.getInstance().displayImage(imageView, imageUrls.get(position));
        } else {
            imageView.setImageResource(resIds.get(position));
        }
        // The view is added with match-parent width and height, so under FIT_CENTER the image is
        // scaled to fit the whole page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
