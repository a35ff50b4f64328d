/*
 * Shows the pictures of one presell goods in a fragment pager, with arrow areas that step one page
 * left or right and a text that adds or removes the goods from the user's collection. onCreate
 * wires the views, gives the pager a PhotoPagerClickListener holding the imageList field, and
 * sends the goods id to goods/getGoodsImgs with a ProductImagesCallback that also gets both arrow
 * layouts. ImagePagerAdapter's constructor clears and refills that same imageList, so the arrow
 * bounds and the photo viewer follow the pictures the pager shows. A collect click sends the
 * opposite of collected, a flag this class only reads.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.customview.widget.ClickableViewPager;
import qiso.czc.model.cn.ProductDetalis;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;

/**
 * Booking (presell) goods page: a picture pager with dots and arrows, and a collect button.
 * Started with "Good_Id".
 */
public class Product_Booking_detailsActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Context handed to the request callbacks; it is the activity itself.
     */
    Context mContext = this;
    /**
     * Taken from the Good_Id extra and sent as goodsId for the pictures and as contentId for
     * collecting; it is null when the extra is missing.
     */
    String goodsId;
    ClickableViewPager imagePager;
    /** The picture URLs shown in the pager. */
    ArrayList<String> imageList = new ArrayList<String>();
    List<ImageView> dotViews = new ArrayList<ImageView>();
    LinearLayout dotLayout;
    View leftArrowView, rightArrowView;
    TextView collectText;
    /**
     * A collect click sends the opposite of this flag, so while it stays false every click asks to
     * add the goods.
     */
    boolean collected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_booking_details);
        goodsId = getIntent().getStringExtra("Good_Id");
        imagePager = (ClickableViewPager) findViewById(R.id.booking_image_pager);
        dotLayout = (LinearLayout) findViewById(R.id.booking_dot_layout);
        leftArrowView = findViewById(R.id.booking_left_arrow);
        rightArrowView = findViewById(R.id.booking_right_arrow);
        RelativeLayout leftArrowLayout = (RelativeLayout) findViewById(R.id.booking_left_layout);
        RelativeLayout rightArrowLayout = (RelativeLayout) findViewById(R.id.booking_right_layout);
        leftArrowLayout.setOnClickListener(this);
        rightArrowLayout.setOnClickListener(this);
        collectText = (TextView) findViewById(R.id.booking_collect);
        collectText.setOnClickListener(this);
        findViewById(R.id.booking_back).setOnClickListener(this);
        imagePager.setOnItemClickListener(new PhotoPagerClickListener(this, imageList));

        // Only the goods id is sent; the callback gets the ReturnContextBean class to read the
        // reply, plus the two arrow layouts.
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "goods/getGoodsImgs");
        request.a(params);
        ((c.b.a.e.h) request).a(new ProductImagesCallback(this, mContext, ProductDetalis.ReturnContextBean.class, leftArrowLayout, rightArrowLayout));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.booking_back:
                finish();
                break;
            case R.id.booking_left_layout:
                // Left stops at page 0 instead of wrapping, so a click on the first page does
                // nothing.
                if (imagePager.getCurrentItem() > 0) {
                    imagePager.setCurrentItem(imagePager.getCurrentItem() - 1);
                }
                break;
            case R.id.booking_right_layout:
                // Right stops at the last URL: with 3 pictures, pages 0 and 1 move on and page 2
                // stays; with an empty imageList the bound is -1 and nothing moves.
                if (imagePager.getCurrentItem() < imageList.size() - 1) {
                    imagePager.setCurrentItem(imagePager.getCurrentItem() + 1);
                }
                break;
            case R.id.booking_collect:
                requestCollect(!collected);
                break;
        }
    }

    /**
     * collect true adds the goods to the collection, false removes it.
     */
    void requestCollect(boolean collect) {
        // Both endpoints get the same userId, type and contentId; only the path depends on
        // collect, and userId is an empty string when none is stored.
        SharedPreferences prefs = ImageLoaderApplication.getPreferences();
        String url = AppConfig.apiBaseUrl + (collect ? "usercollect/brandAndCompanyCollect" : "usercollect/brandAndCompanyNoCollect");
        Map<String, String> params = new HashMap<>();
        params.put("userId", prefs.getString("userId", ""));
        params.put("type", "1");
        params.put("contentId", goodsId);
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new ProductCollectCallback(this, mContext, collect, mContext));
    }

    /**
     * One page per picture URL; the URLs also become imageList for the full-screen viewer.
     */
    class ImagePagerAdapter extends FragmentPagerAdapter {
        private final List<String> urls;

        /**
         * Copies urls into the activity's imageList; clearing first means a later adapter replaces
         * the pictures instead of appending to them.
         */
        ImagePagerAdapter(FragmentManager fm, List<String> urls, List<ImageView> dots) {
            super(fm);
            this.urls = urls;
            imageList.clear();
            imageList.addAll(urls);
        }

        /**
         * Each page is a new ImageFragment that gets its URL through arguments, so the fragment
         * can be rebuilt from its Bundle.
         */
        @Override
        public Fragment getItem(int position) {
            ImageFragment fragment = new ImageFragment();
            Bundle args = new Bundle();
            args.putString("url", urls.get(position));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return urls.size();
        }
    }

    /**
     * Static so the framework can recreate it without an activity instance; it reads only the url
     * argument and lets Glide load it, scaled to fit inside the view.
     */
    public static class ImageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(getArguments().getString("url")).into(imageView);
            return imageView;
        }
    }
}
