// Stand-in for ultra-ptr (in.srain.cube.views.ptr, load-more fork): the handler for refresh and load-more.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 extends PtrHandler {

    /**
     * Asked while the user pulls up: may the content be pulled to load more now?
     */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    /**
     * Called once the pull up passed the threshold and was released.
     */
    void onLoadMoreBegin(PtrFrameLayout frame);
}
