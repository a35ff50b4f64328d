/*
 * TextView that shrinks its text so one line fits the width inside its padding. Whenever the text
 * or the width changes, fitTextToWidth binary-searches a size between minTextSize (from the styled
 * attribute, default 10) and maxTextSize (the text size at construction) by measuring on a scratch
 * Paint, then applies the result in pixels.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;

public class AutoScaleTextView extends TextView {

    /**
     * Scratch copy of the view's paint; sizes are tried on it, so the displayed text size changes
     * only once per fit.
     */
    private Paint paint;
    private float minTextSize;
    private float maxTextSize;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public void setMinTextSize(float size) {
        this.minTextSize = size;
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoScaleTextViewStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyle, 0);
        minTextSize = a.getDimension(0, 10);
        a.recycle();
        // Read once, so the ceiling stays the original size even after fits have shrunk the text.
        maxTextSize = getTextSize();
    }

    private void fitTextToWidth(String text, int width) {
        // Width is 0 before the first layout, so text changes arriving before then return here.
        if (width <= 0 || text == null || text.length() == 0) {
            return;
        }
        int targetWidth = width - (getPaddingLeft()) - getPaddingRight();

        paint.set(getPaint());

        // 二分查找能放下文本的字号
        float lo = minTextSize;
        float hi = maxTextSize;
        // Stops once the range is within half a pixel. With text measuring ten times its size and
        // a 150px target, range 10–30 tries 20 (hi), 15 (hi, equal counts as too wide), 12.5,
        // 13.75, 14.375, 14.6875 (all lo), ending at 14.6875.
        while ((hi - lo) > 0.5f) {
            float size = (hi + lo) / 2f;
            paint.setTextSize(size);

            if (paint.measureText(text) >= targetWidth) {
                hi = size;
            } else {
                lo = size;
            }
        }

        // lo is the largest tried size narrower than the target, or minTextSize if none was, so
        // text that never fits is set to the minimum.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Height-only changes skip refitting.
        if (w != oldw) {
            fitTextToWidth(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        fitTextToWidth(text.toString(), getWidth());
    }

}
