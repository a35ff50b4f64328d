/*
 * Plays out a fling on the wheel as a repeating timer task. Each run shifts wheelView.totalScrollY
 * by a hundredth of the current velocity, slows that velocity by 20 and posts a redraw code to the
 * wheel's handler. When the speed is 20 or less, the task cancels the wheel's future and posts
 * code 2000, so the handler smooth-scrolls onto an item. On a non-looping wheel, movement is
 * clamped at the first and last item.
 */
package qiso.czc.customview.cn.pickerview.lib;

import java.util.TimerTask;

/**
 * 惯性滑动
 */
 final class WheelFlingTask extends TimerTask {
    /**
     * Integer.MAX_VALUE marks that the first run has not yet seeded this from velocity.
     */
    float currentVelocity = Integer.MAX_VALUE;
    WheelView wheelView;
    WheelFlingTask(WheelView wheelView, float velocityY)
    {
        this.wheelView = wheelView;
        this.velocity = velocityY;
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {

        // First run only: the starting speed is capped at 2000 either way, so 3500 becomes 2000,
        // -2500 becomes -2000, and 800 stays 800.
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocity) > 2000F) {
                if (velocity > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocity;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            // 2000: 平滑滚动到选中项
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // Pixels for this tick, for example 2000 * 10 / 1000 = 20; a positive velocity lowers
        // totalScrollY.
        int i = (int) ((currentVelocity * 10F) / 1000F);
        wheelView.totalScrollY -= i;
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            float top = (-wheelView.initPosition) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;
            // Within 0.3 of an item height of an edge, that edge's limit becomes the pre-tick
            // position, totalScrollY + i.
            if (wheelView.totalScrollY - itemHeight * 0.3 < top) {
                top = wheelView.totalScrollY + i;
            } else if (wheelView.totalScrollY + itemHeight * 0.3 > bottom) {
                bottom = wheelView.totalScrollY + i;
            }
            // A clamped wheel gets velocity 40 or -40. The decay below turns that into 20 or -20,
            // so the following run ends the fling and hands over to the smooth scroll.
            if (wheelView.totalScrollY <= top) {
                currentVelocity = 40F;
                wheelView.totalScrollY = (int) top;
            } else if (wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = (int) bottom;
                currentVelocity = -40F;
            }
        }
        // Linear decay of 20 per run; a capped 2000 needs 99 runs to reach 20.
        if (currentVelocity < 0.0F) {
            currentVelocity += 20F;
        } else {
            currentVelocity -= 20F;
        }
        // 1000: 重绘
        wheelView.handler.sendEmptyMessage(1000);
    }

    /**
     * Raw fling velocity from the gesture; it is read only on the first run.
     */
    float velocity;
}
