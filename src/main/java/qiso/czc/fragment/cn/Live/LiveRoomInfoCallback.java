/*
 * Decides what an audience member sees after the room-info request. A reply for the viewer's own
 * room, a deleted room, status 2, an unknown status, a null reply or an error each end the
 * activity, and some of these cases open LiveFinishActivity first. Status 0 joins the IM group
 * through JoinGroupCallback, and status 1 is applied directly.
 */
package qiso.czc.fragment.cn.Live;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.activity.czc_version10.live.audience.LiveFinishActivity;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.ToastHelper;

class LiveRoomInfoCallback extends JsonCallback<LiveRoomInfo> {

    final AudienceDetailFragement fragment;

    LiveRoomInfoCallback(AudienceDetailFragement liveviewlayout, Class class1) {
        super(class1);
        fragment = liveviewlayout;
    }

    @Override
    public void onSuccess(LiveRoomInfo liveroominfo, Call call, Response response) {
        // A detached fragment has no activity, so the reply is dropped instead of touching views.
        if (fragment.getActivity() == null) {
            return;
        }
        Log.i(AudienceDetailFragement.TAG, String.valueOf(liveroominfo));
        DebugLog.logError("saddssdsda", "fdfdfdfds");
        if (liveroominfo != null) {
            if (liveroominfo.getUserId().equals(UserUtil.getUserId())) {
                // For the viewer's own room, the toast shows only when status is not 0, but the
                // activity finishes either way.
                if (liveroominfo.getStatus() != 0) {
                    ToastHelper.showToast("自己不能观看自己的直播");
                }
                fragment.getActivity().finish();
            } else {
                // senderId, roomInfo and coverUrl are stored before any branch runs, so the finish
                // branches below can read roomInfo.getId().
                fragment.senderId = liveroominfo.getGroupId();
                fragment.roomInfo = liveroominfo;
                fragment.coverUrl = liveroominfo.getCoverImgUrl();

                GlideImageUtlis.getInstance().loadBlurredImage(fragment.coverUrl, fragment.backgroundImage, 25, 1, 1);
                // deleteFlag 1 is checked before status. It and any unknown status open
                // LiveFinishActivity with 1, while status 2 opens it with 0.
                if (liveroominfo.getDeleteFlag() == 1) {
                    fragment.dismissDialogs();
                    LiveFinishActivity.start(fragment.getContext(), 1, fragment.roomInfo.getId());
                    fragment.getActivity().finish();
                } else if (liveroominfo.getStatus() == 0) {
                    fragment.liveRoom.QcJionIMRoom(liveroominfo.getGroupId(), new JoinGroupCallback(LiveRoomInfoCallback.this, liveroominfo));
                } else if (liveroominfo.getStatus() == 2) {
                    fragment.dismissDialogs();
                    LiveFinishActivity.start(fragment.getContext(), 0, fragment.roomInfo.getId());
                    fragment.getActivity().finish();
                } else if (liveroominfo.getStatus() == 1) {
                    fragment.applyRoomInfo(liveroominfo);
                } else {
                    fragment.dismissDialogs();
                    LiveFinishActivity.start(fragment.getContext(), 1, fragment.roomInfo.getId());
                    fragment.getActivity().finish();
                }
            }
        } else {
            ToastHelper.showToast("网络开小差了");
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
