/*
 * Turns ViewPager visibility hints into two hooks. onFragmentFirstVisible runs once, the first
 * time the fragment is both visible and has a view. onFragmentVisibleChange reports each show and
 * each hide that follows a show. The hint can arrive before or after onViewCreated, so both paths
 * call changeVisibility.
 */
package qiso.czc.base;

import android.os.Bundle;
import android.view.View;

import qiso.czc.fragment.home.BaseFragment;

/**
 * Fragment of a ViewPager that loads its data once, the first time it is shown, and hears when it
 * is shown or hidden afterwards.
 */
public abstract class BaseOneLoadFragment extends BaseFragment {
    private boolean firstVisible = true;
    private boolean fragmentVisible;
    private View rootView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is skipped here; onViewCreated checks
        // getUserVisibleHint and catches it up.
        if (rootView == null) {
            return;
        }
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                changeVisibility(true);
            }
        }
    }

    private void changeVisibility(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // On that first show, onFragmentFirstVisible runs before
            // onFragmentVisibleChange(true).
            if (firstVisible) {
                firstVisible = false;
                onFragmentFirstVisible();
            }
            fragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (fragmentVisible) {
            fragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * 第一次显示时调用，在这里加载数据
     */
    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /** 当前是否对用户可见 */
    protected boolean isFragmentVisible() {
        return fragmentVisible;
    }
}
