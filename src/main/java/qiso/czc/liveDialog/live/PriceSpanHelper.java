/*
 * Builds price text as a Spannable in which the currency sign has its own size and the rest of the
 * text another, both converted from dp to px with DensityConverter. One shared instance is reached
 * through getInstance.
 */
package qiso.czc.liveDialog.live;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import qiso.czc.utils.common.DensityConverter;

public class PriceSpanHelper {

    /**
     * Uses the holder idiom: the instance is created when SingletonHolder is first loaded, and
     * class initialization makes that thread-safe.
     */
    public static PriceSpanHelper getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final PriceSpanHelper instance = new PriceSpanHelper();
    }

    /***
     * @desc 构建"赚¥"开头的价格文本
     * @param symbolSize 货币符号的大小单位:dp
     * @param textSize 其余文字大小单位:dp
     */
    public Spannable buildEarnSpannable(Context context, String minPrice, int symbolSize, int
            textSize) {
        // The span indexes match the three parts: [0,1) is the leading character, [1,2) is ¥ at
        // symbol size, and [2,end) is the price. For minPrice "12.5" the text has 6 characters and
        // the last span is [2,6). An empty price leaves an empty [2,2) span.
        int symbolPx = DensityConverter.dip2px(context, symbolSize);
        int textPx = DensityConverter.dip2px(context, textSize);
        String spanText = "赚\u00A5" + minPrice;
        Spannable priceSpan = new SpannableStringBuilder(spanText);
        priceSpan.setSpan(new AbsoluteSizeSpan(textPx), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(symbolPx), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(textPx), 2, spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return priceSpan;
    }

    /**
     * For minPrice "9.9" the text "¥9.9" gets symbolPx on [0,1) and textPx on [1,4).
     */
    public Spannable buildPriceSpannable(Context context, String minPrice, int symbolSize, int textSize) {
        int symbolPx = DensityConverter.dip2px(context, symbolSize);
        int textPx = DensityConverter.dip2px(context, textSize);
        String spanText = "\u00A5" + minPrice;
        Spannable priceSpan = new SpannableStringBuilder(spanText);
        priceSpan.setSpan(new AbsoluteSizeSpan(symbolPx), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(textPx), 1, spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return priceSpan;
    }
}
