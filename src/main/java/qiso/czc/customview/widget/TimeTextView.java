/*
 * AppCompatTextView with only the two standard constructors, so it behaves like its parent and can
 * be declared in XML.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 商品格子里的时间文字
 */
public class TimeTextView extends AppCompatTextView {

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
