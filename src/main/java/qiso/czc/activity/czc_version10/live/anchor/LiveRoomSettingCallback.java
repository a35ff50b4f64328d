/*
 * Receives the live-room settings JSON parsed as LiveInfoOptionBean. It stores it on the settings
 * activity and shows current/maximum counts for managers, sensitive words and the blacklist.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.model.cn.live.LiveInfoOptionBean;

class LiveRoomSettingCallback extends JsonCallback<LiveInfoOptionBean> {
    final LiveRoomSettingActivity activity;

    LiveRoomSettingCallback(LiveRoomSettingActivity activity, Class<LiveInfoOptionBean> jsonBeanClass) {
        super(jsonBeanClass);
        this.activity = activity;
    }

    @Override
    public void onAfter(LiveInfoOptionBean bean, Exception e) {
        super.onAfter(bean, e);
    }

    @Override
    public void onSuccess(LiveInfoOptionBean bean, Call call, Response response) {
        // Stored before the null checks, so a null response leaves liveInfoOption null.
        this.activity.liveInfoOption = bean;
        // Labels update only if the bean and all three views exist, for example not after the
        // views were released. Example: 2 managers of a 5 maximum show as "2/5".
        if (bean != null && this.activity.mTvLiveManagerNum != null && this.activity.mTvLiveSensitiveWordNum != null && this.activity.mTvLiveBlackNum != null) {
            this.activity.mTvLiveManagerNum.setText(bean.getLiveManagerNum() + "/" + bean.getLiveManagerMaxNum());
            this.activity.mTvLiveSensitiveWordNum.setText(bean.getLiveSensitiveWordNum() + "/" + bean.getLiveSensitiveWordMaxNum());
            this.activity.mTvLiveBlackNum.setText(bean.getLiveBlackNum() + "/" + bean.getLiveBlackMaxNum());
        }
    }
}
