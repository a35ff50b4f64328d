/*
 * GridView measured with an AT_MOST height far larger than any screen, so it takes the full height
 * of all its rows instead of scrolling inside a window. MAX_VALUE is shifted right by 2 because
 * MeasureSpec keeps its mode in the top two bits, and the size has to fit below them.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that shows all its rows, for use inside a ScrollView.
 */
public class Custom_gridView extends GridView {

    public Custom_gridView(Context context) {
        super(context);
    }

    public Custom_gridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Custom_gridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
