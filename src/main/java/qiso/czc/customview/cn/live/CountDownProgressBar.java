/*
 * Draws a ring progress indicator: a light grey full circle, a firstColor arc from the top
 * covering currentProgress out of maxValue, and an optional percentage in the middle.
 * setCurrentValue clamps the new value and animates toward it over 300 ms, handing each frame to
 * ProgressAnimatorListener.
 */
package qiso.czc.customview.cn.live;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆环进度条：灰色底环上用 firstColor 画出 currentProgress / maxValue 的弧，可在中间显示百分比。
 * setCurrentValue 以动画走到新的进度，走到时通知 finishListener。
 */
public class CountDownProgressBar extends View {

    private static final long ANIMATION_MILLIS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int maxValue = 100;
    private int firstColor = Color.RED;
    private boolean drawText = true;
    private ValueAnimator animator;
    int currentProgress;
    int targetProgress;
    OnFinishListener finishListener;

    public CountDownProgressBar(Context context) {
        super(context);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setCurrentValue(int value) {
        // Clamps to 0..maxValue: with maxValue 100, 150 becomes 100 and -5 becomes 0.
        targetProgress = Math.max(0, Math.min(value, maxValue));
        // A running animation is cancelled so two animators never drive the progress at once. The
        // new one starts from currentProgress, so the arc continues from where it stopped.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(currentProgress, targetProgress);
        animator.setDuration(ANIMATION_MILLIS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ProgressAnimatorListener(this));
        animator.start();
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
        invalidate();
    }

    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twelfth of the shorter side, at least 2 px, so a 120 px view gets 10 px.
        // Insetting the bounds by it keeps the stroke inside the view.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        arcBounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.setColor(firstColor);
        // The arc runs clockwise from -90°, the top: 25 of 100 sweeps 90° to the right-hand side.
        // A maxValue of 0 or less draws no arc.
        float sweep = maxValue <= 0 ? 0 : 360f * currentProgress / maxValue;
        canvas.drawArc(arcBounds, -90, sweep, false, paint);
        if (drawText) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getHeight() / 4f);
            // Long math keeps 100 × progress from overflowing int; 37 of 200 gives 3700 / 200 =
            // 18%.
            int percent = maxValue <= 0 ? 0 : (int) (100L * currentProgress / maxValue);
            // Subtracting half of descent plus ascent (ascent is negative) centres the text
            // vertically on the view's middle.
            canvas.drawText(percent + "%", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
