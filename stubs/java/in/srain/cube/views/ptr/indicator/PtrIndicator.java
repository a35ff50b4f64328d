// Stand-in for ultra-ptr (in.srain.cube.views.ptr.indicator): where the pulled content stands.
package in.srain.cube.views.ptr.indicator;

public class PtrIndicator {
    private int currentPosY;
    private int offsetToRefresh;

    /**
     * Offset of the content from its place: positive when pulled down, negative when pulled up.
     */
    public int getCurrentPosY() {
        return currentPosY;
    }

    public void setCurrentPos(int currentPosY) {
        this.currentPosY = currentPosY;
    }

    public int getOffsetToRefresh() {
        return offsetToRefresh;
    }

    public void setOffsetToRefresh(int offsetToRefresh) {
        this.offsetToRefresh = offsetToRefresh;
    }

    public boolean isInStartPosition() {
        return currentPosY == 0;
    }

    public boolean isOverOffsetToRefresh() {
        return Math.abs(currentPosY) >= offsetToRefresh;
    }
}
