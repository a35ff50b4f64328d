/*
 * Maps progress t to (t-1)^5+1: 0 at 0, 1 at 1, fastest early.
 */
package qiso.czc.customview.widget;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
