/*
 * ViewPager that catches IllegalArgumentException thrown by the superclass's touch interception.
 * It prints the exception and returns false, so the pager does not take that event and the app
 * does not crash.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图的 ViewPager：多指缩放时 ViewPager 可能抛出 IllegalArgumentException，此处吞掉以免崩溃。
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
