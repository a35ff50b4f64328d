/*
 * Draws a plus sign that turns 45 degrees into a cross. percent sets the angle used in onDraw.
 * rotate() flips opened and runs a 200 ms animation, and its listener passes each fraction to
 * setPercent. show and close call rotate only when the state would actually change, so repeated
 * calls do nothing.
 */
package qiso.czc.customview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "+" beside the channel and category lists: it turns into "×" while their popup is open.
 */
public class CrossView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 0 为 "+"，1 为 "×"
     */
    private float percent;
    private boolean opened;

    public CrossView(Context context) {
        this(context, null);
    }

    public CrossView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 动画的进度，按当前方向换算
     */
    public void setPercent(float fraction) {
        // Opening maps fraction 0→1 to percent 0→1, and closing maps it to 1→0. For example,
        // fraction 0.25 gives 11.25° while opening and 0.75 × 45 = 33.75° while closing.
        percent = opened ? fraction : 1 - fraction;
        invalidate();
    }

    public void show() {
        if (!opened) {
            rotate();
        }
    }

    public void close() {
        if (opened) {
            rotate();
        }
    }

    /**
     * 在 "+" 和 "×" 之间切换
     */
    public void rotate() {
        // opened is flipped before the animator starts, so the first setPercent call already uses
        // the new direction.
        opened = !opened;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new CrossAnimUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Each arm reaches 60% of half the shorter side; a 40×40 view gives arms 12 px either side
        // of the centre.
        float half = Math.min(cx, cy) * 0.6f;
        canvas.save();
        canvas.rotate(45 * percent, cx, cy);
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        canvas.drawLine(cx, cy - half, cx, cy + half, paint);
        canvas.restore();
    }
}
