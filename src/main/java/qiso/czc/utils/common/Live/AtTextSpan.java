/*
 * Replacement span that draws its own content string, in its own color, at the spanned position
 * instead of the spanned characters.
 */
package qiso.czc.utils.common.Live;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import qiso.czc.utils.common.DebugLog;


/**
 * Draws the given content in its own color in place of the spanned text.
 */
public class AtTextSpan extends ReplacementSpan {

    private int color;
    private String content;

    public AtTextSpan(String content, int color) {
        super();
        this.content = content;
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        DebugLog.logInfo("QCS", "x->" + x);
        paint.setColor(color);
        canvas.drawText(content, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width comes from content alone, so layout reserves room for the drawn string
        // whatever the spanned range holds; fm is left unchanged.
        return (int) paint.measureText(content);

    }
}
