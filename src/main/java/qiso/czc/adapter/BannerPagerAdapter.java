/*
 * Pages wrap around the view list by position modulo its size. Each page's banner is read from
 * banners at that same index, so banners needs at least as many entries as views.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import qiso.czc.activity.czc_version10.Home_advertisementActivity;
import qiso.czc.model.cn.Carousel_Advertising;

/**
 * 首页轮播图：页数不设上限，按位置循环使用图片；点击打开广告页
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final List<View> views;
    private final List<Carousel_Advertising> banners;
    private final Context context;

    public BannerPagerAdapter(List<View> views, List<Carousel_Advertising> banners, Context context) {
        this.views = views;
        this.banners = banners;
        this.context = context;
    }

    @Override
    public int getCount() {
        // With one view there is no looping; with zero views there are no pages.
        return views.size() > 1 ? Integer.MAX_VALUE : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 views, position 7 shows view 1. A view still attached elsewhere is
        // detached first, because a view can have only one parent.
        View view = views.get(position % views.size());
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        final Carousel_Advertising banner = banners.get(position % views.size());
        // 点击打开广告页：按广告关键词搜索商品，头图用轮播图
        view.setOnClickListener(v -> context.startActivity(new Intent(context, Home_advertisementActivity.class)
                .putExtra("name", banner.getName()).putExtra("Img", banner.getFlashviewImg())));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With two views, the pages on both sides of the current one map to the same view, so
        // removing it on destroy could take away a page still in use.
        if (views.size() > 2) {
            container.removeView((View) object);
        }
    }
}
