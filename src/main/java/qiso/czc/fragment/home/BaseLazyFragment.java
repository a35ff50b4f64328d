/*
 * Defers data loading until the fragment is reported visible through setUserVisibleHint. onVisible
 * calls loadData, and onInvisible is called otherwise. Subclasses supply loadData and may override
 * both hooks, and visibleToUser records the last decision.
 */
package qiso.czc.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

/**
 * 可延迟加载数据的 fragment
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * 是否是首次刷新
     */
    boolean isFirstHint = true;
    protected boolean visibleToUser;

    /**
     * 只让用户看到的时候，才加载数据
     */
    @Override
    public void setUserVisibleHint(boolean vibleToUser) {
        super.setUserVisibleHint(vibleToUser);
        // The first call always takes the visible branch whatever the argument, so a false hint on
        // the first call still loads; later calls follow the hint.
        if (isFirstHint || getUserVisibleHint()) {

            this.visibleToUser = true;
            // activity is set in onAttach; while it is still null, LazyLoadRunnable is posted half
            // a second later on a Handler for the current thread instead of loading now.
            if (this.activity == null) {
                // 界面还未附加时，延迟一下再加载
                new Handler().postDelayed(new LazyLoadRunnable(this), 500);

            } else {
                onVisible();
            }

        } else {
            visibleToUser = false;
            onInvisible();
        }
        isFirstHint = false;
    }

    protected void onVisible() {
        loadData();
    }

    protected abstract void loadData();


    protected void onInvisible() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


}
