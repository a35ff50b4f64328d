/*
 * A pull-to-refresh header for the home page that plays the frame animation taken from the
 * background of its header_log image. The frame layout drives it through PtrUIHandler. Refresh
 * prepare posts a delayed start of the animation, refresh complete stops it, and the other
 * callbacks only log or do nothing. Each constructor inflates the same layout into this view.
 */
package qiso.czc.customview.cn.pulltorefresh_view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import qiso.czc.activity.czc_version10.R;

/**
 * 主页的下拉刷新样式
 */

public class HomePagePullToRefreshHeader extends FrameLayout implements PtrUIHandler {


    public static final String logTag = HomePagePullToRefreshHeader.class.getName();


    public HomePagePullToRefreshHeader(Context context) {
        super(context);
        initView(null);
    }

    /**
     * Package-visible so that HomePageHeaderStartRunnable can start it.
     */
    AnimationDrawable frameAnimation;
    private void initView( AttributeSet attrs) {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.pulltorefresh_home_page_header_view, this);
        ImageView headerView = this.findViewById(R.id.header_log);
        // The cast requires the image's background to be an AnimationDrawable, otherwise
        // construction throws ClassCastException.
        frameAnimation = (AnimationDrawable) headerView.getBackground();
        // Not one-shot, so the frames cycle until onUIRefreshComplete stops them.
        frameAnimation.setOneShot(false);
    }



    public HomePagePullToRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public HomePagePullToRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * When the content view has reached top and refresh has been completed, view will be reset.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        Log.d(logTag, "onUIReset");
    }

    /**
     * prepare for loading
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // A new Handler on the calling thread's looper posts the start 300 ms later. The
        // runnable's isRunning check stops a repeated prepare from calling start again.
        Handler handler = new Handler();
        handler.postDelayed(new HomePageHeaderStartRunnable(this), 300);
    }

    /**
     * perform refreshing UI
     */
    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        Log.d(logTag, "onUIRefreshBegin");
    }



    /**
     * perform UI after refresh
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean isSuccess) {
        // Stops the animation only while it is running.
        if(frameAnimation!=null && frameAnimation.isRunning()) {
            frameAnimation.stop();
        }
        Log.d(logTag, "onUIRefreshComplete");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.indicator.PtrIndicator ptrIndicator) {

    }
}
