/*
 * Reacts to the notice view's callbacks for the notice screen: an edit reloads the notice, a
 * notice change opens the create-live screen with type 1, and end hides the notice view and shows
 * the publish and message layouts.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.customview.cn.live.LiveNoticeView;
import qiso.czc.model.cn.live.LiveNoticeInfoBean;

class NoticeViewListener implements LiveNoticeView.NoticeListener {
    final LiveNoticeActivity activity;

    NoticeViewListener(LiveNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEdit(LiveNoticeInfoBean noticeInfoBean) {
        activity.loadNotice();
    }

    @Override
    public void onNoticeChanged(LiveNoticeInfoBean mInfoBean) {
        LiveCreateActivity.startWithType(activity.context, 1);
    }

    @Override
    public void end() {
        activity.mLiveNoticeView.setVisibility(View.GONE);
        activity.mLayoutPublish.setVisibility(View.VISIBLE);
        activity.mLayoutMessage.setVisibility(View.VISIBLE);
    }
}
