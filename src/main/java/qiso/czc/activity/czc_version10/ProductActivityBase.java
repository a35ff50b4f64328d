/*
 * Base screen for product details. It inflates a layout with a SlideDetailsLayout that holds top
 * and bottom fragment containers, plus an options area and a title bar; subclasses fill these
 * through the set methods. From KitKat on, the window draws under a translucent status bar, a
 * status-bar-height spacer view is added, and the title block is pushed down by that height. While
 * the screen is resumed, a ProductScrollChangedListener watches the top fragment's ScrollView.
 * Subclasses must set that fragment during onCreate and must supply share and openShareSettings,
 * which the title buttons call.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import qiso.czc.customview.widget.SlideDetailsLayout;
import qiso.czc.customview.cn.live.GoodsDetailsLiveFloat;
import qiso.czc.utils.common.ScreenMetrics;

public abstract class ProductActivityBase extends ActivityBase {
    View statusBarView;
    GoodsDetailsLiveFloat liveFloat;
    ViewTreeObserver.OnScrollChangedListener scrolllistener;
    @Bind(R.id.slidedetails_top)
    FrameLayout slidedetailsTop;
    @Bind(R.id.slidedetails_bottom)
    FrameLayout slidedetailsBottom;
    @Bind(R.id.slidedetails)
    SlideDetailsLayout slidedetails;
    @Bind(R.id.optionsLayout)
    FrameLayout optionsLayout;
    @Bind(R.id.rootView)
    RelativeLayout rootView;

    @Bind(R.id.black_btn1)
    ImageButton blackBtn1;
    @Bind(R.id.black_btn2)
    ImageButton blackBtn2;

    @Bind(R.id.top_title)
    RelativeLayout topTitleLayout;
    @Bind(R.id.titleMainLayout)
    ViewGroup titleMainLayout;
    @Bind(R.id.announcement_peopleNum)
    TextView announcement_peopleNum;

    @Bind(R.id.liveTypeLinearLayout)
    LinearLayout liveTypeLinearLayout;

    Fragment topFragment;
    Fragment bottomFragment;
    /**
     * Holds the screen width from ScreenMetrics once onCreate has run.
     */
    int contentOffset;
    /**
     * Filled in by createStatusBarView, so it stays 0 until onCreate has called that method.
     */
    int statusBarHeight;

    /**
     * 创建与状态栏等高的占位view.
     */
    private View createStatusBarView(Activity activity, int color) {
        // 绘制一个和状态栏一样高的矩形
        int resourceId = activity.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        // Reads the platform dimen "status_bar_height" by name and keeps it in the field, so
        // onCreate can offset the title block by it.
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);

        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state stops the support library from recreating the old
        // fragments. After a restore, only the fragments the subclass adds again in onCreate
        // exist, with no duplicates. This must happen before super.onCreate reads the bundle.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_details_base);
        ButterKnife.bind(this);
        contentOffset = ScreenMetrics.getScreenWidth(context);
        statusBarView = createStatusBarView(this, Color.parseColor("#909090"));
        // Hook for subclasses, called after the views are bound and the status bar view is built;
        // it does nothing here.
        initActivity(this);

        ScreenUtil.getDisplayWidth();

        liveFloat = (GoodsDetailsLiveFloat) findViewById(R.id.goodSDetailsLiveAbastractDragFloat);
        liveFloat.setOnClickListener(new LiveFloatClickListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent flag lets content draw under the status bar. The spacer view and the
            // top margin below make room for the status bar height.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            statusBarView.setId(R.id.statusView);
            rootView.addView(statusBarView);
            // Both start at alpha 0, so they are invisible but still take up layout space.
            statusBarView.setAlpha(0);
            topTitleLayout.setAlpha(0);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Example: with a 72-pixel status bar, the title block starts 72 pixels below the top
            // of rootView.
            params.setMargins(0, statusBarHeight, 0, 0);
            titleMainLayout.setLayoutParams(params);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fails if topFragment is unset, has no view yet, or has a root view that is not a
        // ScrollView. A subclass must therefore call setTopFragment with such a fragment in
        // onCreate.
        ScrollView scrollView = (ScrollView) topFragment.getView();
        // A new listener is made on every resume, and onPause removes the current one, so
        // listeners do not pile up across pause and resume cycles.
        scrolllistener = new ProductScrollChangedListener(this, scrollView);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrolllistener);
    }

    @Override
    public void onPause() {
        super.onPause();
        ScrollView scrollView = (ScrollView) topFragment.getView();
        if (scrolllistener != null)
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrolllistener);
    }

    /**
     * Both back buttons route through onBackPressed, so a subclass's override of it also applies
     * to them.
     */
    @OnClick({R.id.black_btn1, R.id.black_btn2})
    public void onClick() {
        onBackPressed();
    }

    /**
     * Adds rather than replaces, so a second call stacks another fragment in the same container;
     * the field keeps only the latest fragment.
     */
    public void setTopFragment(Fragment fragment) {
        topFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(R.id.slidedetails_top, fragment);
        fragmentTransaction.commit();
    }

    public void setBottomFragment(Fragment fragment) {
        bottomFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


        fragmentTransaction.add(R.id.slidedetails_bottom, fragment);
        fragmentTransaction.commit();
    }

    public void setOptionsLayout(View view) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each call adds one more view filling the options area; earlier views are not removed.
        optionsLayout.addView(view, layoutParams);
    }

    public void setOptionsFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


        // Unlike the top and bottom setters, replace first removes whatever fragment was in
        // optionsLayout.
        fragmentTransaction.replace(R.id.optionsLayout, fragment);
        fragmentTransaction.commit();
    }

    public void expandDetails() {
        slidedetails.open(true);
    }

    public void initActivity(Activity activity) {

    }

    public abstract void share();

    public abstract void openShareSettings();

    /**
     * The view argument is not used, so both share buttons behave the same.
     */
    @OnClick({R.id.title_share1, R.id.title_share2})
    public void onClickShare(View view) {
        share();
    }

    @OnClick({R.id.sharing_settings1, R.id.sharing_settings2})
    public void onClickShareSettings(View view) {
        openShareSettings();
    }

}
