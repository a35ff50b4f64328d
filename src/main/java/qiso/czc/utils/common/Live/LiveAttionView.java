/*
 * Animates this view in and out: showAnimator fades it in while sliding it down from -400 px over
 * 1000 ms, and once that finishes it pulses the background image's X and Y scale endlessly.
 * hideAnimator fades the view out while sliding it back up to -400 px, then reports onAnimationEnd
 * to the onLiveActtionBack listener. Both paths share the four AnimatorSet fields and reset them
 * through cleanAnimator. The startAnimator flag and the isAnimator stage gate hiding so it runs
 * only after showing has begun.
 */
package qiso.czc.utils.common.Live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;

public class LiveAttionView extends FrameLayout implements View.OnClickListener {
    private View view;
    private RelativeLayout rlLiveAttion;
    private ImageView ivLiveAttionBg;
    private TextView tvLiveAttionConten;
    private Context context;
    private onLiveActtionBack onLiveActtionBack;
    /**
     * Hide stage: 0 before any hide, 1 once it starts, 2 once it ends; nothing sets it back to 0,
     * so after the first hide has started, later hideAnimator calls do nothing.
     */
    private int isAnimator = 0;
    /**
     * Set when the show animation starts; hiding is refused until then.
     */
    private boolean startAnimator = false;

    public LiveAttionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private AnimatorSet starTranslationAnimator;

    private AnimatorSet startScaleAnimator;

    private AnimatorSet endTranslationAnimator;

    private AnimatorSet endScaleAnimator;

    public LiveAttionView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveAttionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * 清除上次动画
     */
    public void cleanAnimator() {
        // end() jumps a running set to its final values and fires its end callbacks; sets that are
        // missing are created empty so later code can use them without null checks.
        if (starTranslationAnimator != null) {
            starTranslationAnimator.end();
        } else {
            starTranslationAnimator = new AnimatorSet();
        }
        if (startScaleAnimator != null) {
            startScaleAnimator.end();
        } else {
            startScaleAnimator = new AnimatorSet();
        }
        if (endTranslationAnimator != null) {
            endTranslationAnimator.end();
        } else {
            endTranslationAnimator = new AnimatorSet();
        }
        if (endScaleAnimator != null) {
            endScaleAnimator.end();
        } else {
            endScaleAnimator = new AnimatorSet();
        }
    }

    /**
     * 隐藏动画
     */
    public void hideAnimator() {
        // Requires that showing has started and that no hide has begun, so a hide before show, or
        // a second hide, does nothing.
        if (isAnimator == 0 && startAnimator) {
            // Finishes any running entrance or pulse so they no longer drive this view while the
            // exit runs.
            cleanAnimator();
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(this,
                    "alpha", 1.0f, 0.0f);


            // -400 matches the entrance start offset, so the view leaves the way it came;
            // translationY is in pixels.
            ObjectAnimator translateAnimatorY = ObjectAnimator.ofFloat(
                    this, "translationY", 0, -400f);

            endTranslationAnimator.setInterpolator(new DecelerateInterpolator());
            endTranslationAnimator.play(translateAnimator).with(
                    translateAnimatorY);
            endTranslationAnimator.setDuration(1000);
            endTranslationAnimator.setInterpolator(new DecelerateInterpolator());
            endTranslationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(
                        android.animation.Animator animation) {
                    isAnimator = 1;
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                @Override
                public void onAnimationEnd(
                        android.animation.Animator animation) {
                    // Marks the view hidden; it stays at alpha 0 and -400 px afterwards.
                    isAnimator = 2;
                    if (onLiveActtionBack != null) {
                        onLiveActtionBack.onAnimationEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            endTranslationAnimator.start();

        }
    }

    public void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.live_attion_view,
                this);
        rlLiveAttion = (RelativeLayout) findViewById(R.id.rlLiveAttion);
        ivLiveAttionBg = (ImageView) findViewById(R.id.ivLiveAttionBg);
        tvLiveAttionConten = (TextView) findViewById(R.id.tvLiveAttionConten);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 显示动画
     */
    public void showAnimator() {
        Log.i("sunshine", "show");
        cleanAnimator();
        // Fresh sets replace the ones cleanAnimator just ended, so listeners attached to earlier
        // sets are not carried over.
        starTranslationAnimator = new AnimatorSet();
        startScaleAnimator = new AnimatorSet();

        // 透明度渐变
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(this, "alpha",
                0.0f, 1.0f);

        // 垂直平移
        ObjectAnimator translateAnimatorY = ObjectAnimator.ofFloat(this,
                "translationY", -400f, 0.0f);

        // XY放大缩小，无限重复
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivLiveAttionBg, "scaleX", 1.0f,
                1.1f, 1.2f, 1.3f, 1.4f,1.3f,1.2f, 1.1f,1.0f);
        // Nine keyframes go from 1.0 up to 1.4 and back, so each 1000 ms cycle grows the image by
        // 40% and returns; the set's duration applies to these children.
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivLiveAttionBg,
                "scaleY", 1.0f, 1.1f, 1.2f, 1.3f, 1.4f,1.3f,1.2f, 1.1f,1.0f);

        // -1 is ValueAnimator.INFINITE, so the pulse runs until its set is ended.
        scaleX.setRepeatCount(-1);
        scaleY.setRepeatCount(-1);
        starTranslationAnimator
                .setDuration(1000);
        starTranslationAnimator
                .setInterpolator(new DecelerateInterpolator());

        starTranslationAnimator.play(translateAnimator)
                .with(translateAnimatorY);
        startScaleAnimator.setDuration(1000);
        startScaleAnimator.setInterpolator(new DecelerateInterpolator());

        starTranslationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                startAnimator = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (startScaleAnimator != null) {
                    // Pairing the scale animators here rather than before start delays the pulse
                    // until the entrance has finished.
                    startScaleAnimator.play(scaleX).with(scaleY);
                    startScaleAnimator.start();
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }
        });

        if (starTranslationAnimator != null) {
            starTranslationAnimator.start();
        }

    }

    public void startUpAnimon() {
    }


    public void setOnLiveActtionBack(LiveAttionView.onLiveActtionBack onLiveActtionBack) {
        this.onLiveActtionBack = onLiveActtionBack;
    }

    public interface onLiveActtionBack {
        void onAnimationEnd();
    }

    public void setIvLiveAttionBg(String url) {
    }

    public void setTvLiveAttionConten(String conten) {
    }
}
