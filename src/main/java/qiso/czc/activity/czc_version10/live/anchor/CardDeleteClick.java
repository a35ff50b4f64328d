/*
 * Handles the confirm button for deleting a card. It asks LiveInfoCardActivity, reached through
 * the ActivityCardActionListener that created it, to delete the card by the bean's id.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.ShareDialogs;

class CardDeleteClick implements ShareDialogs.OnButtonClickListener {
    final ActivityCardActionListener adapter;
    final LiveRoomInfo.ActivityCardBean bean;

    CardDeleteClick(ActivityCardActionListener adapter, LiveRoomInfo.ActivityCardBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.deleteCard(bean.getId());
    }
}
