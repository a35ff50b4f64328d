/*
 * First-launch guide pages. A ViewPager shows the pageImages drawables, one full-size ImageView
 * per page, and the login button is handled by GuidanceLoginClickListener. The pager adapter
 * creates and removes page views on demand.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 首次打开的引导页：可左右滑动的几页图片，登录按钮进入登录页。
 * App_StartActivity opens it while "isFirstOpen" is unset; markGuideShown clears that flag.
 */
public class GuidancePageActivity extends Activity {
    /**
     * This array sets both the page order and the page count, because getCount returns its length.
     * Adding a drawable here adds a page.
     */
    private final int[] pageImages = {R.mipmap.guide_page_1, R.mipmap.guide_page_2, R.mipmap.guide_page_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance_page);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new GuidePagerAdapter());
        findViewById(R.id.guide_login_btn).setOnClickListener(new GuidanceLoginClickListener(this));
    }

    /**
     * 引导页只显示一次
     */
    void markGuideShown() {
        SharedPreferences.Editor editor = getSharedPreferences("shareData", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isFirstOpen", false);
        // commit writes synchronously before returning, so the flag is on disk when this method
        // ends.
        editor.commit();
    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuidancePageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(pageImages[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // ViewPager keeps only the pages near the current one; instantiateItem builds a new
            // ImageView when a removed page comes back.
            container.removeView((View) object);
        }
    }
}
