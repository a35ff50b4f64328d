package qiso.czc.customview.cn.live;

import okhttp3.Response;

import api.callback.StringCallback;

class NoticeRequestCallback extends StringCallback {
    final LiveNoticeView noticeView;

    NoticeRequestCallback(LiveNoticeView noticeView) {
        this.noticeView = noticeView;
    }

    /**
     * The loading indicator is dismissed here, not in onSuccess.
     */
    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        noticeView.loadingHelper.dismiss();
    }

    /**
     * The response body is ignored. The listener reloads the notice, which is gone now.
     */
    @Override
    public void onSuccess(String s, okhttp3.Call call, Response response) {
        if (noticeView.noticeListener != null) {
            noticeView.noticeListener.onEdit(noticeView.noticeInfo);
        }
    }
}
