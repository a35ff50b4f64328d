/*
 * Share-dialog button handler that ignores the clicked view and calls deleteNotice on the owner of
 * the enclosing LiveNoticeView.ButtonClickListener.
 */
package qiso.czc.customview.cn.live;

import android.view.View;

import qiso.czc.utils.common.ShareDialogs;

class NoticeClickDelegate implements ShareDialogs.OnButtonClickListener {
    final LiveNoticeView.ButtonClickListener host;

    NoticeClickDelegate(LiveNoticeView.ButtonClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.owner.deleteNotice();
    }
}
