/*
 * Draws a rounded bar in three layers: a full-width background in progressBgColor, a filled part
 * in progressColor whose width is progress percent of the view width, and progressDesc centred on
 * top. setCurProgress clamps the target to 0–100 and animates progress to it over 500 ms. Each
 * frame arrives in onAnimationUpdate, which stores the value and invalidates the view; a
 * ProgressEndListener is added for the end of the animation. The colour and text setters only
 * store a value and invalidate.
 */
package qiso.czc.customview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded progress bar with a text drawn on it (coupons taken, seckill sold); the bar grows to a
 * new value in an animation.
 */
public class CustomProgressBar extends View implements ValueAnimator.AnimatorUpdateListener {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private int progressBgColor = Color.LTGRAY;
    private int progressColor = Color.RED;
    private int progressDescColor = Color.WHITE;
    private String progressDesc = "";
    /**
     * 当前显示的进度，0–100
     */
    private float progress;
    AnimationListener animationListener;

    public CustomProgressBar(Context context) {
        super(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 从当前进度动画到 curProgress（0–100）
     */
    public void setCurProgress(int curProgress) {
        // The animation starts from the progress currently shown, so a new target continues from
        // there. Out-of-range targets are clamped: 150 becomes 100 and −5 becomes 0.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, Math.max(0, Math.min(100, curProgress)));
        animator.setDuration(500);
        animator.addUpdateListener(this);
        animator.addListener(new ProgressEndListener(this));
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (Float) animation.getAnimatedValue();
        invalidate();
    }

    public void setProgressDesc(String progressDesc) {
        this.progressDesc = progressDesc;
        invalidate();
    }

    public void setProgressDescColor(int progressDescColor) {
        this.progressDescColor = progressDescColor;
        invalidate();
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives both ends a full semicircle.
        float radius = getHeight() / 2f;
        paint.setColor(progressBgColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(progressColor);
        // Example: a 300 px wide bar at progress 40 fills 300 × 40 / 100 = 120 px.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(progressDescColor);
        // The text is 70% of the bar height, so it fits inside the bar.
        paint.setTextSize(getHeight() * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the glyphs vertically. With ascent −20
        // and descent 5 on a 40 px bar, the baseline is at 20 + 7.5 = 27.5.
        canvas.drawText(progressDesc, getWidth() / 2f, getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f, paint);
    }

    public interface AnimationListener {
        void onAnimationEnd();
    }
}
