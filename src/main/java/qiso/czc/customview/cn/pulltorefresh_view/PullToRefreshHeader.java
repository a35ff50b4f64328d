/*
 * A pull-to-refresh header with a status text and a spinning loading icon, driven by the frame
 * layout through PtrUIHandler. Refresh begin posts a delayed start of the rotation. Refresh
 * complete cancels it, hides the icon and shows the completed text. Reset restores the loading
 * text and shows the icon again for the next pull. Each constructor inflates the layout and builds
 * the animator before any callback can use them.
 */
package qiso.czc.customview.cn.pulltorefresh_view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import qiso.czc.activity.czc_version10.R;

public class PullToRefreshHeader extends FrameLayout implements PtrUIHandler {


    public static final String logTag = PullToRefreshHeader.class.getName();

    TextView titleText;

    ImageView loadingIcon;

    public PullToRefreshHeader(Context context) {
        super(context);
        initView(null);
    }

    /**
     * Package-visible so that PullHeaderStartRunnable can start it.
     */
    ObjectAnimator rotateAnimator;

    private void initView( AttributeSet attrs) {
        View headerView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.cube_views_load_more_default_head, this);
        titleText = headerView.findViewById(R.id.cube_views_load_more_default_footer_text_view);
        loadingIcon = headerView.findViewById(R.id.loading_icon);



        // One 0 to 360 degree turn of the icon's rotation property per second.
        rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f).setDuration(1000);
        // 永久循环动画
        rotateAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        // With REVERSE mode, each repeat runs 360 back to 0, so the icon alternates direction
        // endlessly until cancelled.
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);

    }
        @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // The rotation starts 150 ms later through a Handler on the calling thread's looper.
        Handler handler = new Handler();
        handler.postDelayed(new PullHeaderStartRunnable(this), 150);
        Log.d(logTag, "onUIRefreshBegin");
    }


    public PullToRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public PullToRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // Returns the header to its loading look after onUIRefreshComplete changed the text and
        // hid the icon.
        titleText.setText(R.string.xlistview_header_hint_loading);
        Log.d(logTag, "onUIReset");
        loadingIcon.setVisibility(VISIBLE);

    }

    /**
     * prepare for loading
     */
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        Log.d(logTag, "onUIRefreshPrepare");
    }





    /**
     * perform UI after refresh
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame, boolean isSuccess) {
        titleText.setText(R.string.xlistview__complete);
        // The animator repeats indefinitely, so it has to be cancelled explicitly.
        rotateAnimator.cancel();
        loadingIcon.setVisibility(GONE);
        Log.d(logTag, "onUIRefreshComplete");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.indicator.PtrIndicator ptrIndicator) {

    }
}
