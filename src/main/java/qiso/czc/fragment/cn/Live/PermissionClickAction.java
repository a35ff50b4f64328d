/*
 * Debounced share click for LiveFragment. It opens the share-poster dialog, with an empty string
 * and an EmptyClickListener, only when PermissionUtils.requestStoragePermission returns true for
 * the fragment's activity.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;
import qiso.czc.utils.common.PermissionUtils;
import qiso.czc.utils.common.ShareDialogs;

/**
 * 分享行为
 */
class PermissionClickAction extends DebouncedClickListener {

    final LiveFragment fragment;

    PermissionClickAction(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onDebouncedClick(View v) {
        if (PermissionUtils.requestStoragePermission(fragment.getActivity())) {
            ShareDialogs.showSharePosterDialog(fragment.getActivity(), "", new EmptyClickListener(PermissionClickAction.this));
        }
    }
}
