/*
 * Text view that shows a price as styled text, built by PriceSpanHelper from a value and two text
 * sizes, and then sets its color. The context used to build that text is stored by the one- and
 * two-argument constructors.
 */
package qiso.czc.liveDialog.live;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomPriceView extends AppCompatTextView {
    Context context;

    public CustomPriceView(Context context) {
        super(context);
        setContext(context);
    }

    public CustomPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setContext(context);
    }

    public CustomPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Uses sizes 13 and 17 and the color #D0021B.
     */
    public void setTextValue(String value) {
        setTextValue(value, 13, 17);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for an unknown string.
     */
    public void setTextValueColor(String color) {
        int newColor = Color.parseColor(color);
        setTextColor(newColor);
    }

    public void setTextValue(String value, int dollorSize, int priceSize) {
        setText(PriceSpanHelper.getInstance().buildPriceSpannable(context, value, dollorSize, priceSize));
        setTextValueColor("#D0021B");
    }

    /**
     * Same as the three-argument form, but the caller chooses the color string.
     */
    public void setTextValue(String value, int dollorSize, int priceSize, String color) {
        setText(PriceSpanHelper.getInstance().buildPriceSpannable(context, value, dollorSize, priceSize));
        setTextValueColor(color);
    }
}
