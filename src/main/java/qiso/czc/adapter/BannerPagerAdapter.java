package qiso.czc.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import qiso.czc.model.cn.Carousel_Advertising;

/**
 * 首页轮播图：页数不设上限，按位置循环使用图片
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final List<View> views;

    public BannerPagerAdapter(List<View> views, List<Carousel_Advertising> banners, Context context) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size() > 1 ? Integer.MAX_VALUE : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position % views.size());
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (views.size() > 2) {
            container.removeView((View) object);
        }
    }
}
