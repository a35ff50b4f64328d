/*
 * Opens the goods manager dialog on the anchor screen, building it once from roomInfo and caching
 * it in the screen's goodsDialog field for later clicks.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.customview.cn.live.LiveGoodsManagerDialog;
import qiso.czc.utils.common.DebouncedClickListener;

class GoodsManagerClickListener extends DebouncedClickListener {
    final AnchorActivity activity;

    GoodsManagerClickListener(AnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onDebouncedClick(View v) {
        // A cached dialog gets refreshIfNeeded and is shown again; a new one is built only while
        // goodsDialog is null, so roomInfo is read here only on that first build.
        if (activity.goodsDialog != null) {
            activity.goodsDialog.refreshIfNeeded();
            activity.goodsDialog.show(activity.getSupportFragmentManager());
        } else {
            activity.goodsDialog = LiveGoodsManagerDialog.newInstance(activity.roomInfo);
            activity.goodsDialog.show(activity.getSupportFragmentManager());
        }
    }
}
