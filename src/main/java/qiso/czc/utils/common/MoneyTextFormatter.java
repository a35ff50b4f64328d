/*
 * Styles a price string as a Spannable after turning full-width ￥ into ¥. The sign and the digits
 * after the last dot get the currency size, the part between them gets the main size, and a color
 * is optional. Text without ¥, without a dot, or shorter than 3 trimmed characters comes back
 * unstyled. setMoneyText takes both sizes from a TextView's own text size.
 */
package qiso.czc.utils.common;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import qiso.czc.service.cn.ImageLoaderApplication;

public class MoneyTextFormatter {

    /**
     *
     * @param text the money
     * @param originTextSize 与设置的textSize相匹配的dp值
     * @param originCurrencySize 与设置的textSize相匹配的字体¥部分的dp值
     * @param originColor 文字颜色，-1 表示不设置
     */
    public static Spannable formatMoney(String text, int originTextSize, int originCurrencySize, int originColor) {
        text = text.replaceAll("￥","¥");

        int yuan = text.lastIndexOf("¥") == -1?text.lastIndexOf("￥"):text.lastIndexOf("¥");
        // Example: "¥12.50" has its dot at 3, so dotNow is 5. The sign (0..1) gets the currency
        // size, "12.5" (1..5) the main size and "50" (4..6) the currency size, so the first
        // decimal digit is covered by both size spans.
        int dotNow = text.lastIndexOf(".") + 2;

        Spannable msp = new SpannableString(text);

        if (yuan==-1) {
            Log.e("MoneyTextUtils", text + "---不包含¥");
            return msp;
        }

        if (text.lastIndexOf(".")==-1) {
            Log.e("MoneyTextUtils", text + "---不包含.");
            return msp;
        }

        if (text.trim().length() >= 3) {
            int textSize = originTextSize;
            int currencySize = originCurrencySize;

            AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(currencySize, true);
            msp.setSpan(ass1, yuan, yuan+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize,true);
            msp.setSpan(ass, yuan+1, dotNow, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(currencySize, true);
            msp.setSpan(ass2, dotNow-1, Math.min(dotNow+1, text.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            if (originColor!=-1) {
                // -1 means no color. Otherwise the color runs from the sign to two characters past
                // dotNow, clamped to the text length.
                msp.setSpan(new ForegroundColorSpan(originColor), yuan, Math.min(dotNow + 2, text.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

        } else {
            Log.e("MoneyTextUtils", text + "---长度小于3");
        }
        return msp;
    }


    public static void setMoneyText(TextView textView, String moneyStr) {
        // The view's pixel text size is converted to dp because the spans are created with dip =
        // true. The currency part gets 70% of it, so 20 dp gives 14.
        int textSize = DensityConverter.pxToDp(ImageLoaderApplication.getContext(), textView.getTextSize());


        textView.setText(formatMoney(moneyStr, textSize, Math.round((float)textSize*0.7f),-1));
    }
}
