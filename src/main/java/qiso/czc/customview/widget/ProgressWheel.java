/*
 * Draws a white stroked arc covering 270 degrees, 4 dp thick, in a square that is 40 dp by
 * default. While the spinning flag is set, each onDraw advances the start angle by 10 degrees and
 * schedules another draw 16 ms later. startSpinning and stopSpinning only flip the flag and
 * invalidate, so the loop ends at the first draw after a stop.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinning arc of the loading dialog; it turns only between startSpinning and stopSpinning.
 */
public class ProgressWheel extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF bounds = new RectF();
    private boolean spinning;
    /**
     * 圆弧起点（度）
     */
    private int angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 40 dp unless the parent's measure spec forces or caps the size.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    public void startSpinning() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // Insetting by the full stroke width keeps the stroke, which is centred on the oval's
        // edge, inside the view.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 270, false, paint);
        if (spinning) {
            // Modulo keeps the angle between 0 and 350; for example, 350 + 10 wraps to 0.
            angle = (angle + 10) % 360;
            postInvalidateDelayed(16);
        }
    }
}
