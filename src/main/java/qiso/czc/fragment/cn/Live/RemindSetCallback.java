/*
 * Handles the reply to a reminder request for a broadcast, then marks the room as reminded and
 * followed and updates the notice and follow views.
 */
package qiso.czc.fragment.cn.Live;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class RemindSetCallback extends StringCallback {
    final AudienceDetailFragement fragment;

    RemindSetCallback(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        // The toast shows the server's reply when isFollow was 0, and a fixed reminder-set text
        // otherwise.
        if (this.fragment.roomInfo.getIsFollow() == 0) {
            ToastHelper.showToast(s);
        } else {
            ToastHelper.showToast("已设置提醒");
        }
        this.fragment.roomInfo.setIsRemind(1);
        this.fragment.noticeAttentionText.setText("已设置提醒");
        // Clearing the click listener stops repeat requests, and the pending follow-hint show and
        // hide messages are removed so that the hint is not shown again.
        this.fragment.noticeAttentionText.setOnClickListener(null);
        this.fragment.attentionView.hideAnimator();
        this.fragment.uiHandler.removeMessages(AudienceDetailFragement.MSG_FOLLOW_HINT_SHOW);
        this.fragment.uiHandler.removeMessages(AudienceDetailFragement.MSG_FOLLOW_HINT_HIDE);
        this.fragment.headView.setUserAttion();
        this.fragment.roomInfo.setIsFollow(1);
    }
}
