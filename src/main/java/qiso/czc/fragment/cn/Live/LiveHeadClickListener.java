/*
 * A debounced click handler for the empty-view button. It asks the fragment's page listener to
 * select page 1, and does nothing when no listener was set.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;

class LiveHeadClickListener extends DebouncedClickListener {
    final LiveLazyFragment fragment;
    LiveHeadClickListener(LiveLazyFragment fragment){
        this.fragment=fragment;
    }
    @Override
    protected void onDebouncedClick(View v) {
        if (fragment.scrollListener != null) {
            fragment.scrollListener.onPageSelected(1);
        }
    }
}
