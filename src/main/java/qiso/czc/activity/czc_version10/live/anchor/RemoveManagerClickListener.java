/*
 * Button handler for the manager removal confirmation dialog; it keeps the row position and bean
 * chosen when the dialog was built and hands both to the manager screen's removeManager through
 * the holder's activity.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.model.cn.live.LiveManagerBean;
import qiso.czc.utils.common.ShareDialogs;

class RemoveManagerClickListener implements ShareDialogs.OnButtonClickListener {
    final LiveMyManagerActivity.ManagerRemoveListener holder;
    final int position;
    final LiveManagerBean bean;

    RemoveManagerClickListener(LiveMyManagerActivity.ManagerRemoveListener holder, int position, LiveManagerBean bean) {
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        holder.activity.removeManager(position, bean);
    }
}
