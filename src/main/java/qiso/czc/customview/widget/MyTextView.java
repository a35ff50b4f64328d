/*
 * TextView whose setResImageLefttText puts a drawable in front of the text, scaled to the text
 * size, or sets plain text when resId is 0.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can put a label image in front of its text (goods names with their type icon).
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 文字前显示图标，图标高度与文字高度相同；resId 为 0 时只显示文字
     */
    public void setResImageLefttText(int resId, String text) {
        if (resId == 0) {
            setText(text);
            return;
        }
        Drawable drawable = getResources().getDrawable(resId);
        int height = (int) getTextSize();
        // The width keeps the drawable's aspect ratio: a 48×24 icon with a text size of 36 gets
        // 72×36. A drawable with no intrinsic height falls back to a square.
        int width = drawable.getIntrinsicHeight() > 0
                ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
        // Two spaces are added in front: the span replaces the first with the image, and the
        // second separates the icon from the text.
        SpannableString spannable = new SpannableString("  " + text);
        spannable.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }
}
