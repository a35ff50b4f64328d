// Stand-in for ultra-ptr (in.srain.cube.views.ptr, load-more fork): listener of the pull states (headers).
package in.srain.cube.views.ptr;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public interface PtrUIHandler {

    /**
     * The content is back at its place and the last refresh (if any) is over.
     */
    void onUIReset(PtrFrameLayout frame);

    /**
     * The content starts to leave its place.
     */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * @param isHeader true when a pull-down refresh ended, false when a pull-up load ended
     */
    void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeader);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
