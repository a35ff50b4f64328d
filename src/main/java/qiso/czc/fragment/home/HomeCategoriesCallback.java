/*
 * Receives the home category grid response and builds one pager page per result group. When there
 * are two or more pages, it also draws one indicator dot per page. It registers itself as the
 * pager's page listener, so selecting a page recolours the dots it created. All of this works on
 * views and lists owned by NewHomeFragment.
 */
package qiso.czc.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import api.callback.PlainStringCallback;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.NewHomeClassification;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.ToastHelper;

/**
 * 首页分类宫格：goods/gethomepageCatagory 返回每页一组分类，按页数建立分页和指示点
 */
class HomeCategoriesCallback extends PlainStringCallback implements ViewPager.OnPageChangeListener {
    final NewHomeFragment fragment;

    HomeCategoriesCallback(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        NewHomeClassification classification = new Gson().fromJson(s, NewHomeClassification.class);
        // A null parse or any status other than "0" shows the parse-error toast and leaves the
        // pager and dots as they were.
        if (classification == null || !"0".equals(classification.status)) {
            ToastHelper.showToast(R.string.tip_json_syntax_exception);
            return;
        }
        // The page count is the number of result groups. A null result counts as zero, which hides
        // the pager.
        int pages = classification.results == null ? 0 : classification.results.size();
        fragment.homeViewPager.setVisibility(pages > 0 ? View.VISIBLE : View.GONE);
        fragment.homeViewPager.setAdapter(new HomeCategoryPagerAdapter(fragment.getChildFragmentManager(), pages));
        // Old listeners are removed first, so a repeated load does not leave several callbacks
        // recolouring the dots.
        fragment.homeViewPager.clearOnPageChangeListeners();
        fragment.homeViewPager.addOnPageChangeListener(this);
        // Dots from an earlier load are dropped before deciding whether new ones are needed.
        fragment.indicatorViews.clear();
        fragment.fragmentHomeContainer.removeAllViews();
        // With zero or one page no dots are drawn, and onPageSelected then has nothing to
        // recolour.
        if (pages < 2) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A single LayoutParams with a 5dp right margin is shared by every dot.
        params.setMargins(0, 0, DensityConverter.dip2px(fragment.activity, 5.0F), 0);
        for (int i = 0; i < pages; i++) {
            ImageView dot = new ImageView(fragment.activity);
            dot.setLayoutParams(params);
            dot.setImageResource(i == 0 ? R.drawable.circular_camera_red : R.drawable.circular_camera_grey);
            fragment.indicatorViews.add(dot);
            fragment.fragmentHomeContainer.addView(dot);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < fragment.indicatorViews.size(); i++) {
            // The selected page's dot turns red and all others grey. For example, position 2 of
            // three pages gives grey, grey, red.
            fragment.indicatorViews.get(i).setImageResource(i == position ? R.drawable.circular_camera_red : R.drawable.circular_camera_grey);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
