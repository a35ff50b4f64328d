package qiso.czc.fragment.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import api.callback.JsonListCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.ProductRecommendAdapter;
import qiso.czc.model.cn.ProductDetailsSeeMore;

/**
 * Fills the product page's "看了还看" strip: three goods per page of salesViewPager with one dot
 * per page. An empty answer leaves the strip hidden.
 */
class RecommendCallback extends JsonListCallback<ProductDetailsSeeMore> {
    static final int PAGE_SIZE = 3;
    final ProductTopFragment fragment;
    final Context context;

    RecommendCallback(ProductTopFragment fragment, Context context) {
        super(ProductDetailsSeeMore.class);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onSuccess(List<ProductDetailsSeeMore> list, Call call, Response response) {
        if (list == null || list.isEmpty() || fragment.salesLayout == null) return;
        fragment.salesLayout.setVisibility(View.VISIBLE);
        final List<View> pages = new ArrayList<>();
        for (int start = 0; start < list.size(); start += PAGE_SIZE) {
            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = start; i < start + PAGE_SIZE; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                if (i < list.size()) {
                    View item = ProductRecommendAdapter.inflateItem(context, R.layout.activity_product_details_recommend_item, page);
                    ProductRecommendAdapter.bindItem(context, item, list.get(i));
                    page.addView(item, params);
                } else {
                    // A short last page keeps the item width of the full pages.
                    page.addView(new View(context), params);
                }
            }
            pages.add(page);
        }
        fragment.salesViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        fragment.salesViewPagerIndexLayout.removeAllViews();
        final ImageView[] dots = new ImageView[pages.size()];
        for (int i = 0; i < pages.size(); i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setBackgroundResource(i == 0 ? R.drawable.circular_camera_red : R.drawable.circular_camera_grey);
            fragment.salesViewPagerIndexLayout.addView(dots[i]);
        }
        fragment.salesViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.length; i++) {
                    dots[i].setBackgroundResource(i == position ? R.drawable.circular_camera_red : R.drawable.circular_camera_grey);
                }
            }
        });
    }
}
