/*
 * Slides and fades a panel holding one TextView. showHint moves it from translationY 0 to
 * hintOffset while fading it in over 800 ms, and dismissHint plays the reverse. Each builds a
 * fresh AnimatorSet into hintAnimatorSet, first stripping listeners from the previous set and from
 * the two bounce animators. playRiseAnimation and playFallAnimation shift the view 5 dp around
 * hintOffset and keep their animators in fields so that stripping can reach them. hintOffset is
 * read by every animation, and shown gates showHint.
 */
package qiso.czc.customview.cn.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.ScreenUtils;

public class LivePageHintView extends FrameLayout {
    AnimatorSet hintAnimatorSet;
    ObjectAnimator reverseBounceAnimator;
    ObjectAnimator bounceAnimator;
    private Context context;
    private LayoutInflater inflater;
    private TextView hintText;
    // shown position of the hint, in dp
    private int hintOffset = -185;
    /**
     * True from the start of a show until a dismissal. While true, showHint ignores new
     * text.
     */
    private boolean shown = false;

    public LivePageHintView(Context context) {
        super(context);
        initView(context);
    }

    public LivePageHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LivePageHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LivePageHintView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_live_page_hint, this, true);
        hintText = (TextView) findViewById(R.id.hinText);
    }

    public void showHint(String str) {
        // Null or empty text only sets the view GONE. shown keeps its value, so a later non-empty
        // call is still ignored until dismissHint clears it.
        if(!TextUtils.isEmpty(str)) {
            if (!shown) {
                shown = true;
                hintText.setText(str);
                setVisibility(VISIBLE);
                // Listeners are removed but the animators are not cancelled, so an older run may
                // keep animating without its end callback firing.
                if(hintAnimatorSet != null) {
                    hintAnimatorSet.removeAllListeners();
                }
                if(reverseBounceAnimator != null) {
                    reverseBounceAnimator.removeAllListeners();
                }
                if(bounceAnimator != null) {
                    bounceAnimator.removeAllListeners();
                }
                // With the default hintOffset of -185 the end value is negative, so the panel
                // rises above its layout position as it fades in.
                int beginY = ScreenUtils.dip2px(context,0);
                int endY = ScreenUtils.dip2px(context,hintOffset);
                new ObjectAnimator();
                ObjectAnimator moveIn = ObjectAnimator.ofFloat(this, "translationY", beginY, endY);
                new ObjectAnimator();
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
                hintAnimatorSet = new AnimatorSet();
                hintAnimatorSet.play(moveIn).with(fadeIn);
                hintAnimatorSet.setDuration(800);
                moveIn.setInterpolator(new LinearInterpolator());
                hintAnimatorSet.start();
                // The listener is attached just after start(), but the 800 ms set ends on a later
                // frame, so its end callback is still delivered.
                hintAnimatorSet.addListener(new ShowEndListener(this));
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * An int argument selects this overload rather than View.setTranslationY(float). It moves
     * nothing and only stores the dp offset used by later show, dismiss and bounce animations.
     */
    public void setTranslationY(int value) {
        hintOffset = value;
    }

    public void dismissHint(boolean immediately) {
        // Immediate hiding runs no animation and leaves the current animators as they
        // are.
        if(immediately) {
            shown = false;
            setVisibility(GONE);
        } else {
            // The hide always starts from hintOffset at alpha 1, so calling it mid-show makes the
            // panel jump to the shown position before sliding back to 0.
            shown = false;
            if (hintAnimatorSet != null) {
                hintAnimatorSet.removeAllListeners();
            }
            if(reverseBounceAnimator != null) {
                reverseBounceAnimator.removeAllListeners();
            }
            if(bounceAnimator != null) {
                bounceAnimator.removeAllListeners();
            }
            int beginY = ScreenUtils.dip2px(context, hintOffset);
            int endY = ScreenUtils.dip2px(context, 0);
            new ObjectAnimator();
            ObjectAnimator moveOut = ObjectAnimator.ofFloat(this, "translationY", beginY, endY);
            new ObjectAnimator();
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
            hintAnimatorSet = new AnimatorSet();
            hintAnimatorSet.play(moveOut).with(fadeOut);
            hintAnimatorSet.setDuration(800);
            moveOut.setInterpolator(new LinearInterpolator());
            hintAnimatorSet.start();
            hintAnimatorSet.addListener(new DismissEndListener(this));
        }
    }

    /**
     * Package-private and final, so the listener classes in this package can call it. Moves from 5
     * dp above the shown position back to it: with hintOffset -185, that is -190 dp to -185 dp.
     */
    final void playRiseAnimation() {
        int beginY = ScreenUtils.dip2px(context, hintOffset) - ScreenUtils.dip2px(context, 5);
        int endY = ScreenUtils.dip2px(context, hintOffset);
        new ObjectAnimator();
        reverseBounceAnimator = ObjectAnimator.ofFloat(this, "translationY", beginY, endY);
        reverseBounceAnimator.setDuration(800);
        reverseBounceAnimator.setInterpolator(new LinearInterpolator());
        reverseBounceAnimator.start();
        reverseBounceAnimator.addListener(new RiseEndListener(this));
    }

    /**
     * Mirror of playRiseAnimation, going from hintOffset to 5 dp above it, e.g. -185 dp to -190
     * dp.
     */
    final void playFallAnimation() {
        int beginY = ScreenUtils.dip2px(context, hintOffset);
        int endY = ScreenUtils.dip2px(context, hintOffset) - ScreenUtils.dip2px(context, 5);
        new ObjectAnimator();
        bounceAnimator = ObjectAnimator.ofFloat(this, "translationY", beginY, endY);
        bounceAnimator.setDuration(800);
        bounceAnimator.setInterpolator(new LinearInterpolator());
        bounceAnimator.start();
        bounceAnimator.addListener(new FallEndListener(this));
    }
}
