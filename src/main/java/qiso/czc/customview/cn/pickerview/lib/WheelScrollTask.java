/*
 * Eases the wheel through a fixed pixel offset as a repeating timer task. Each run moves a tenth
 * of the remaining distance, at least one pixel, and posts a redraw. The run cancels the wheel's
 * future and posts the selection code 3000 in two cases: when one pixel or less remains, or when a
 * non-looping wheel would reach its first or last item.
 */
package qiso.czc.customview.cn.pickerview.lib;

import java.util.TimerTask;

/**
 * 平滑滚动
 */
 final class WheelScrollTask extends TimerTask
{

    WheelScrollTask(WheelView wheelView, int offset)
    {
        this.wheelView = wheelView;
        this.offset = offset;
        // Integer.MAX_VALUE marks that remainingDistance has not yet been seeded from offset.
        remainingDistance = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = offset;
        }
        // A remaining 25 gives a step of 2. A remaining 7 gives 0, which becomes 1, so short
        // distances still make progress.
        step = (int) ((float) remainingDistance * 0.1F);
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        // The check uses the distance left before this step, so a run that sees 1 or -1 ends
        // without moving.
        if (Math.abs(remainingDistance) <= 1) {
            wheelView.cancelFuture();
            // 3000: 选中回调
            wheelView.handler.sendEmptyMessage(3000);
        } else {
            wheelView.totalScrollY += step;
            if (!wheelView.isLoop) {
                float itemHeight = wheelView.itemHeight;
                float top = (-wheelView.initPosition) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;
                // The step is undone so that totalScrollY stays inside the item range before
                // selection is reported.
                if (wheelView.totalScrollY <= top || wheelView.totalScrollY >= bottom) {
                    wheelView.totalScrollY -= step;
                    wheelView.cancelFuture();
                    wheelView.handler.sendEmptyMessage(3000);
                    return;
                }
            }
            // 1000: 重绘
            wheelView.handler.sendEmptyMessage(1000);
            remainingDistance -= step;
        }
    }

    WheelView wheelView;
    int offset;
    int remainingDistance;
    int step;

}
