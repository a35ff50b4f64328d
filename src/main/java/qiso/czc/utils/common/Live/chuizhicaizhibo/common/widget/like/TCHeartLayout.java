/*
 * Each addFavor call adds a small colored circle at the bottom center of this layout and animates
 * it upward with a random sideways drift while it fades out. The circle is removed when its
 * animation ends, and each call makes a new view, so several hearts can be in flight at once.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * 点赞动画：每次 addFavor 从底部中间飘起一颗心，升到顶部时消失。
 */
public class TCHeartLayout extends RelativeLayout {

    /**
     * Each heart takes one of these five colors at random.
     */
    private static final int[] HEART_COLORS = {0xFFFF5D5D, 0xFFFF9E3D, 0xFFFF5FA2, 0xFF7B6CFF, 0xFF3DC5FF};
    private static final long DURATION = 2000;

    private final Random random = new Random();

    public TCHeartLayout(Context context) {
        super(context);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        // 24 dp in pixels, for example 72 px at density 3.0.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        final View heart = new View(getContext());
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(HEART_COLORS[random.nextInt(HEART_COLORS.length)]);
        shape.setStroke(1, Color.WHITE);
        heart.setBackground(shape);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // The heart rises to the top when the layout is tall enough: height 1000 and size 72 give
        // max(928, 288)=928, while an unmeasured layout with height 0 still gives a rise of 288.
        float rise = Math.max(getHeight() - size, size * 4);
        heart.animate()
                .translationY(-rise)
                .translationX((random.nextFloat() - 0.5f) * size * 2)
                .alpha(0f)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing the view at the end keeps finished hearts from piling up as
                        // children.
                        removeView(heart);
                    }
                })
                .start();
    }
}
