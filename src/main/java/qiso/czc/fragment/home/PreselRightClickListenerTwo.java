/*
 * Click listener for a PreselListRightFragment view that passes each click to the fragment's
 * onClick, which tells the views apart. The ButterKnife debouncing base filters rapid repeat
 * clicks before doClick runs.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreselRightClickListenerTwo extends DebouncingOnClickListener {
    final PreselListRightFragment fragment;
    final PreselListRightFragment$$ViewBinder binder;

    PreselRightClickListenerTwo(PreselListRightFragment$$ViewBinder binder, PreselListRightFragment fragment1) {
        super();
        this.binder = binder;
        fragment = fragment1;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
