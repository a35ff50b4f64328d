/*
 * Clips the canvas to a circle before MyImageView draws, so the image shows only inside the
 * largest circle centred in the view.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * 圆形头像：绘制前按控件内切圆裁切。
 */
public class CircularImage extends MyImageView {

    public CircularImage(Context context) {
        this(context, null);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //圆形路径
        Path mPath = new Path();
        // The radius is half the shorter side, e.g. a 200 by 100 view gets radius 50 centred at
        // (100, 50).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        //裁切
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
