/*
 * Reports the wheel's current item to its onItemSelectedListener, which must be non-null when this
 * runs.
 */
package qiso.czc.customview.cn.pickerview.lib;

final class WheelSelectRunnable implements Runnable{
    WheelView wheelView;
    WheelSelectRunnable(WheelView loopview){
        this.wheelView = loopview;
    }
    @Override
    public final void run(){
        wheelView.onItemSelectedListener.onItemSelected(wheelView.getCurrentItem());
    }
}
