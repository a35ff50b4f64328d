/*
 * Button handler for the blacklist removal confirmation dialog; it carries the row position and
 * bean chosen when the dialog was built and passes both to the blacklist screen through the
 * holder's activity.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.model.cn.live.LiveBlackListBean;
import qiso.czc.utils.common.ShareDialogs;

class RemoveBlackListClickListener implements ShareDialogs.OnButtonClickListener {
    final LiveBlackListActivity.RemoveBlackListListener holder;
    final int position;
    final LiveBlackListBean bean;

    RemoveBlackListClickListener(LiveBlackListActivity.RemoveBlackListListener holder, int position, LiveBlackListBean bean) {
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        holder.activity.removeBlackList(position, bean);
    }
}
