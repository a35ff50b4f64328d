/*
 * An image view that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius is 20 pixels unless changed through setRadius.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RoundImageView extends MyImageView {
    private int radius = 20;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //圆角矩形路径
        Path mPath = new Path();
        RectF re = new RectF(0, 0, getWidth(), getHeight());
        // The radius is in pixels on both axes, and the path is rebuilt from the current size on
        // every draw.
        mPath.addRoundRect(re, radius, radius, Path.Direction.CW);
        //裁切
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }

    public void setRadius(int radius) {
        // The new radius takes effect on the next draw, since nothing here calls invalidate.
        this.radius = radius;
    }
}
