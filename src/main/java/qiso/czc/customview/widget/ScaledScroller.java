/*
 * Scroller that stretches or shrinks every explicit-duration scroll by a settable factor.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    private double scaleFactor = 1.0;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double factor) {
        scaleFactor = factor;
    }

    /**
     * Example: duration 250 with factor 2.0 gives 500 ms; 333 with 1.5 gives 499.5, which the cast
     * truncates to 499.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
    }
}
