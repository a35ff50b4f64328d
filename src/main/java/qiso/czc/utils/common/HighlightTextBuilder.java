/*
 * Colours the first occurrence of a keyword in a text with a colour resource: call highlight, then
 * getSpannable.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 关键字高亮支持类
 */

public class HighlightTextBuilder {
    private int start = 0, end = 0;
    private SpannableStringBuilder spannable;

    private Context context;
    private String text;
    private String keyword;
    private int color;

    public HighlightTextBuilder(Context context, String text, String keyword, int color) {
        this.context = context;
        this.text = text;
        this.keyword = keyword;
        this.color = color;
    }

    public HighlightTextBuilder highlight() {
        // Returns null, not this, when either string is empty or the keyword is absent, so a
        // chained getSpannable call would throw; callers must check the result.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword) || !text.contains(keyword)) {
            return null;
        }
        // Only the first match is coloured: text "abcab" with keyword "ab" gives start 0 and end
        // 2, leaving the second "ab" plain.
        start = text.indexOf(keyword);
        end = start + keyword.length();
        //创建spannablestring
        spannable = new SpannableStringBuilder(text);
        //添加关键字的样式--颜色
        color = context.getResources().getColor(color);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return this;
    }

    public SpannableStringBuilder getSpannable() {
        if (spannable != null) {
            return spannable;
        }
        return null;
    }

}
