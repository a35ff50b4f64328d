/*
 * Handles login before pushing the stream: on success it either resumes an existing push or loads
 * the live info, and on error it retries until the activity's pushCount reaches 3.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import qiso.czc.customview.widget.ToastDialog;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

class PushLoginCallback implements IMLVBLiveRoomListener.LoginCallback {
    final AnchorActivity activity;
    /**
     * The flag chooses the success path: true resumes a push with the saved group id and URL,
     * false starts a fresh load.
     */
    final boolean  resumeLive;
    final String  groupId;
    final String  pushUrl;

    PushLoginCallback(AnchorActivity activity, boolean resumeLive, String groupId, String  pushUrl) {
        this.activity = activity;
        this.resumeLive = resumeLive;
        this.groupId = groupId;
        this.pushUrl = pushUrl;
    }
    @Override
    public void onError(int errorCode, final String errorMsg) {
        // Only the exact value 3 ends the retries; this class reads and resets pushCount but does
        // not increment it. On reaching 3 it shows a stop dialog whose confirm button closes the
        // activity.
        if (activity.pushCount == 3) {
            ToastDialog mStopDialog = new ToastDialog(activity);
            mStopDialog.show();
            mStopDialog.showWithButtons("推流异常请重新开播", "取消", "确定", false, true, v -> {
                mStopDialog.dismiss();
                activity.finish();
            });
            // Resetting to 0 lets a later attempt get a full set of retries.
            activity.pushCount = 0;
        } else {
            // Retries with the same arguments this callback was built with.
            activity.startPushWithConfig(resumeLive, groupId, pushUrl);
        }
    }

    @Override
    public void onSuccess() {
        if (resumeLive) {
            activity.restartPush(groupId, pushUrl);
        } else {
            activity.loadLiveInfo();
        }
    }
}
