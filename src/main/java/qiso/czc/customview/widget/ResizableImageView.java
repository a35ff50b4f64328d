/*
 * An image view that measures itself square: onMeasure passes the width spec as both specs, so the
 * height always follows the width.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ResizableImageView extends MyImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
