package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Goods name text that shows a loaded label image in front of the name.
 */
public class MyGoodNameTextView extends TextView {

    public MyGoodNameTextView(Context context) {
        super(context);
    }

    public MyGoodNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGoodNameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the name at once; the label image is put in front when it has loaded.
     */
    public void setGoodName(String labelUrl, String name) {
        SpannableString spanStr = new SpannableString(name);
        setText(spanStr);
        if (labelUrl != null && labelUrl.length() > 0) {
            Glide.with(getContext()).load(labelUrl).asBitmap().into(new GoodNameSpanTarget(this, spanStr));
        }
    }

    class BitmapSpan extends ImageSpan {
        BitmapSpan(Context context, Bitmap bitmap) {
            super(context, bitmap);
        }
    }
}
