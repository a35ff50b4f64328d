/*
 * Feeds the pager's touches through a GestureDetector, using a touch listener that also holds the
 * detector, and turns a single tap into onPhotoClick. The position reported is the pager's current
 * page, read at tap time.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * ViewPager of the product pictures that reports a tap on the current page.
 */
public class ClickableViewPager extends ViewPager {
    private OnPageClickListener onPageClickListener;

    public ClickableViewPager(Context context) {
        this(context, null);
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TapListener reads the private listener field directly, which a nested class is allowed
        // to do.
        GestureDetector detector = new GestureDetector(context, new TapListener(this));
        setOnTouchListener(new PagerTouchListener(this, detector));
    }

    public void setOnItemClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
    }

    public interface OnPageClickListener {
        void onPhotoClick(int position);
    }

    static class TapListener extends GestureDetector.SimpleOnGestureListener {
        final ClickableViewPager pager;

        TapListener(ClickableViewPager pager) {
            this.pager = pager;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (pager.onPageClickListener != null) {
                pager.onPageClickListener.onPhotoClick(pager.getCurrentItem());
            }
            // Returns true even when no listener is set.
            return true;
        }
    }
}
