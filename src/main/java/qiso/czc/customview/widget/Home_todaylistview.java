/*
 * ListView that measures itself tall enough for all its rows instead of scrolling, which lets it
 * sit inside another scrolling container.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class Home_todaylistview extends ListView {

    public Home_todaylistview(Context context) {
        super(context);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MeasureSpec keeps the mode in the top two bits, so the largest int is shifted right by
        // two to fit in the size bits as the biggest AT_MOST bound.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public Home_todaylistview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Home_todaylistview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
