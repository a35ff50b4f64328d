/*
 * A TextView for a struck-through price: setStrikePrice adds the strike flag to the existing paint
 * flags and shows the given price after a yuan sign.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Original price, shown struck through, e.g. "¥99".
 */
public class StrikeThroughTextView extends TextView {

    public StrikeThroughTextView(Context context) {
        super(context);
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrikePrice(String price) {
        // OR-ing the flag in keeps every flag the paint already has.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setText("¥" + price);
    }
}
