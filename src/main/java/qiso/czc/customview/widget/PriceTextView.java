/*
 * TextView for prices: setPriceText puts "¥ " in front of the given string and passes this view
 * and the combined text to MoneyTextFormatter.setMoneyText.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import qiso.czc.utils.common.MoneyTextFormatter;

/**
 * Goods price with a smaller "¥" and decimals, e.g. "¥ 12.50".
 */
public class PriceTextView extends TextView {

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPriceText(String price) {
        MoneyTextFormatter.setMoneyText(this, "¥ " + price);
    }
}
