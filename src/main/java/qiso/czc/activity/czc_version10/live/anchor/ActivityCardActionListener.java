/*
 * Turns the delete and edit actions of a live info card row into activity behaviour. Delete asks
 * for confirmation first and hands the card to CardDeleteClick, while edit opens the theme
 * creation screen preloaded with that card.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.ActivityCardAdapter;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.ShareDialogs;

class ActivityCardActionListener implements ActivityCardAdapter.ActivityCardClickListener {
    final LiveInfoCardActivity activity;

    ActivityCardActionListener(LiveInfoCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(View view, int position, LiveRoomInfo.ActivityCardBean bean) {
        // The bean is captured in CardDeleteClick now, so the id deleted later is taken from this
        // row's card.
        ShareDialogs.showConfirmDialog(activity, "确定删除直播信息卡？", R.string.cancel, R.string.confirm, new CardDeleteClick(this, bean));
    }

    @Override
    public void onEdit(View view, int position, LiveRoomInfo.ActivityCardBean bean) {
        LiveThemeCreateActivity.launchWithCard(activity.context, bean);
    }
}
