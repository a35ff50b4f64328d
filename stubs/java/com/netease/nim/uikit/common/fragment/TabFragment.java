// Stands in for the NetEase IM UIKit: a fragment shown as one tab of a screen.
package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;

public class TabFragment extends Fragment {

    private int containerId;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Called by the host when this tab becomes the one shown.
     */
    public void onCurrent() {
    }
}
