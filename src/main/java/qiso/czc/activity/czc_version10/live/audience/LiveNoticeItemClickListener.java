/*
 * Handles a tap on a notice in LiveFinishActivity's recommend list: it finishes any running
 * AudienceActivity, starts a new one for the notice's id, user id and image, then closes the
 * finish screen.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.view.View;

import qiso.czc.adapter.cn.live.LiveRecommendAdapter;
import qiso.czc.model.cn.live.LiveNoticeInfoBean;

class LiveNoticeItemClickListener implements LiveRecommendAdapter.OnNoticeClickListener {
    final LiveFinishActivity activity;

    LiveNoticeItemClickListener(LiveFinishActivity liveFinishActivity) {
        this.activity = liveFinishActivity;
    }

    @Override
    public void onItemClick(View view, int position, LiveNoticeInfoBean liveNoticeInfoBean) {
        // A null bean makes the tap do nothing.
        if (liveNoticeInfoBean != null) {
            if (AudienceActivity.getInstance() != null) {
                AudienceActivity.getInstance().finish();
            }
            AudienceActivity.start(activity.context, 0, liveNoticeInfoBean.getId(), liveNoticeInfoBean.getUserId(), liveNoticeInfoBean.getImgUrl());
            activity.finish();
        }
    }
}
