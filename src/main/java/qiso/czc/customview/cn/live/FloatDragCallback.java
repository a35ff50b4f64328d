/*
 * Drag rules for a ViewDragHelper inside the floating view: any child can be captured, and each
 * requested position is clamped so the child stays fully inside the parent. The drag ranges are
 * the parent's measured size minus the child's.
 */
package qiso.czc.customview.cn.live;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class FloatDragCallback extends ViewDragHelper.Callback {

    final GoodsDetailsLiveFloat floatView;

            FloatDragCallback (GoodsDetailsLiveFloat gdlf){
        this.floatView = gdlf;
            }

            @Override
    public int getViewHorizontalDragRange(View child) {
                return floatView.getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
    public int getViewVerticalDragRange(View child) {
                return floatView.getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
    public int clampViewPositionHorizontal(View child,
            int leftPos,
            int dx) {
                int ret = 0;
                // Example: with parent width 300 and child width 100, a requested left of 250
                // gives 200, -20 gives 0, and 120 stays 120.
                if (leftPos > floatView.getWidth() - child.getMeasuredWidth()) {
                    ret = floatView.getWidth() - child.getMeasuredWidth();
                } else if (leftPos < 0) {
                    ret = 0;
                }else {
                    ret = leftPos;
                }
                return ret;
            }

            @Override
    public int clampViewPositionVertical(View child,
            int topPos,
            int dy) {
                int ret = 0;
                // Same clamping as the horizontal case, using heights instead of widths.
                if (topPos > floatView.getHeight() - child.getMeasuredHeight()) {
                    ret = floatView.getHeight() - child.getMeasuredHeight();
                } else if (topPos < 0) {
                    ret = 0;
                }else {
                    ret = topPos;
                }
                return ret;
            }

            @Override
    public boolean tryCaptureView(View child,
            int pointerId) {
                // Returning true lets every touched child start a drag, whatever pointer touched
                // it.
                return true;
            }
        }
