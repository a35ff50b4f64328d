/*
 * Click listener that PermissionClickAction passes to the share-poster dialog, keeping that action
 * as its owner.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

/**
 * 分享行为
 */
class EmptyClickListener implements View.OnClickListener {

    final PermissionClickAction owner;

    EmptyClickListener(PermissionClickAction owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
