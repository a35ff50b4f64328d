/*
 * Loads the anchor's live notices for the notice screen. With data, it stores the first notice and
 * passes the parsed start time to updateNoticeState. With none, it hides the notice view and shows
 * the publish and message layouts.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.live.LiveNoticeBean;
import qiso.czc.utils.common.Live.StringUtil;

class NoticeListCallback extends JsonListCallback<LiveNoticeBean> {
    final LiveNoticeActivity activity;

    NoticeListCallback(LiveNoticeActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onAfter(List<LiveNoticeBean> o, Exception e) {
        super.onAfter(o, e);
        activity.loadingDialog.dismiss();
        // A null result falls back to the same empty-state layout as an empty successful reply.
        if (null == o) {
            activity.mLiveNoticeView.setVisibility(View.GONE);
            activity.mLayoutPublish.setVisibility(View.VISIBLE);
            activity.mLayoutMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(List<LiveNoticeBean> data, Call call, Response response) {
        try {
            if (null != data && !data.isEmpty()) {
                // getDate is inherited from the base callback; if it is empty, nothing is updated
                // and noticeBean keeps its previous value.
                String startTime = getDate();
                if (!TextUtils.isEmpty(startTime)) {
                    // The date string is parsed with the pattern yyyy-MM-dd HH:mm:ss into a long,
                    // which updateNoticeState receives as its reference time.
                    long time = StringUtil.formatDate(startTime, "yyyy-MM-dd HH:mm:ss");
                    activity.noticeBean = data.get(0);
                    activity.updateNoticeState(time);
                }
            } else {
                activity.mLiveNoticeView.setVisibility(View.GONE);
                activity.mLayoutPublish.setVisibility(View.VISIBLE);
                activity.mLayoutMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Parse or update failures are only printed, so the screen keeps whatever layout it
            // already had.
            e.printStackTrace();
        }
    }
}
