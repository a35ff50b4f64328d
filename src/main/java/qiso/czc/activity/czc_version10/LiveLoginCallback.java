/*
 * Receives the result of a live room login for the VerifyUserCallback it was built with. A failure
 * is logged and the IM configuration is fetched again through LiveMangerUtil, while success does
 * nothing.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.utils.common.Live.LiveMangerUtil;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;
import qiso.czc.utils.common.DebugLog;

class LiveLoginCallback implements IMLVBLiveRoomListener.LoginCallback {
    final VerifyUserCallback owner;

    LiveLoginCallback(VerifyUserCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int errCode, String errInfo) {
        DebugLog.logError("dassddsdsadsdsa","saddsdadssa");
        //登录失败时重新获取IM配置
        LiveMangerUtil.getInstance().getImConfiguration(null);
    }

    @Override
    public void onSuccess() {
    }
}
