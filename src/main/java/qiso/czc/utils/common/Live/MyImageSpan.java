/*
 * An ImageSpan that centers its drawable vertically within the line. getSize reports the
 * drawable's right bound as the span width. When font metrics are passed in, it also sets ascent
 * and descent so the line is tall enough for the image. draw then shifts the canvas so the
 * drawable sits midway between the line's top and bottom.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 解决图片与文字垂直居中问题
 */
public class MyImageSpan extends ImageSpan {

    //构造函数 用于适配 Bitmap
    public MyImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    //构造函数 用于适配 Bitmap   可选参数 要指定对齐类型。可选：ALIGN_BOTTOM、ALIGN_BASELINE
    public MyImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }


    //构造函数 用于适配 Drawable
    public MyImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {

        try {
            Drawable b = getDrawable();
            canvas.save();
            int transY = 0;
            //计算y方向位移，这个根据个人偏好和实际情况调整，主要是调节图片居中方式。transY就是实现居中起点位置。
            transY = (bottom - top - b.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } catch (Exception e) {

        }
    }
    //此处是大小
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        try {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                // Example: a 40 px drawable with a 24 px font gives ascent -(20+6) = -26 and
                // descent 20-6 = 14. That is a 40 px span whose center sits 6 px above the
                // baseline, near the middle of the glyphs.
                int descent = drHeight / 2 - fontHeight / 4;
                fm.ascent = -(drHeight / 2 + fontHeight / 4);
                fm.descent = descent;

                // top and bottom are set equal to ascent and descent, so the line gets no extra
                // room beyond the image.
                fm.top = fm.ascent;
                fm.bottom = fm.descent;
            }

            // rect.right equals the image width when the bounds start at 0.
            return rect.right;
        } catch (Exception e) {
            // Fallback width of 20 when the drawable or its bounds cannot be read.
            return 20;
        }
    }
}
