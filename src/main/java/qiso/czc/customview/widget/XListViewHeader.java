/*
 * Pull-down header for XListView; XListView drives the height of its visible container while the
 * user drags. setState switches among normal, ready and refreshing. Refreshing hides the arrow and
 * time row and shows a progress bar, while the other states show the arrow. Moving into or out of
 * ready flips the arrow with 180 ms rotations and updates the hint text. The current state is
 * kept, so repeated calls with the same state do nothing.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;

public class XListViewHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;

    LinearLayout timeLayout;
    private LinearLayout container;
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView hintText;
    /**
     * Previous state, which setState compares against to choose the arrow animation.
     */
    private int state = STATE_NORMAL;
    private Animation rotateUp;
    private Animation rotateDown;
    private final int rotateDuration = 180;

    public XListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public void setState(int state) {
        // The same state is a no-op, so XListView's per-move calls do not restart the arrow
        // animation.
        if (state == this.state) return;
        if (state == STATE_REFRESHING) {
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.INVISIBLE);
            timeLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
        switch (state) {
            case STATE_NORMAL:
                // Returning from ready rotates the arrow back down; returning from refreshing
                // clears any animation so the arrow sits unrotated.
                if (this.state == STATE_READY) {
                    arrowImage.startAnimation(rotateDown);
                }
                if (this.state == STATE_REFRESHING) {
                    arrowImage.clearAnimation();
                }
                hintText.setText(R.string.xlistview_header_hint_normal);
                break;
            case STATE_READY:
                if (this.state != STATE_READY) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUp);
                    hintText.setText(R.string.xlistview_header_hint_ready);
                }
                break;
            case STATE_REFRESHING:
                hintText.setText(R.string.xlistview_header_hint_loading);
                break;
            default:
        }
        this.state = state;
    }


    public void setVisiableHeight(int height) {
        // Clamped at 0 so that an upward drag past closed cannot give a negative height.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) container
                .getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }


    /**
     * Reads the container's layout height, which is always a pixel value because initView starts
     * it at 0 and setVisiableHeight only writes clamped heights.
     */
    public int getVisiableHeight() {
        return container.getLayoutParams().height;
    }


    private void initView(Context context) {
        // The container starts at height 0, so the header is closed until pulled.
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        addView(container, lp);
        // Bottom gravity keeps the content aligned to the bottom edge, so it is revealed from the
        // bottom as the header grows.
        setGravity(Gravity.BOTTOM);
        arrowImage = findViewById(R.id.xlistview_header_arrow);
        hintText = findViewById(R.id.xlistview_header_hint_textview);
        timeLayout = findViewById(R.id.xlistview_header_time_layout);
        progressBar = findViewById(R.id.xlistview_header_progressbar);
        // fillAfter keeps the arrow pointing up after rotateUp and back down after rotateDown;
        // both turn about the arrow's center.
        rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateUp.setDuration(180);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateDown.setDuration(180L);
        rotateDown.setFillAfter(true);
    }
}
