// Stand-in for ultra-ptr (in.srain.cube.views.ptr, load-more fork): the refresh handler.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    /**
     * Asked while the user pulls down: may the content be pulled to refresh now?
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * Called once the pull passed the refresh threshold and was released.
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
