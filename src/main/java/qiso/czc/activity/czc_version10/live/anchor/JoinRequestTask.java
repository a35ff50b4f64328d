/*
 * Posted task that handles one co-anchor join request. It rejects the request while another dialog
 * is pending or when the co-anchor list is full. Otherwise it shows the prepared dialog, sets
 * joinPending and schedules an auto-dismiss.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.app.AlertDialog;

import qiso.czc.utils.common.Live.liveroom.roomutil.commondef.AnchorInfo;

class JoinRequestTask implements Runnable {
        JoinRequestTask(AnchorActivity activity, AnchorInfo info, AlertDialog.Builder builder) {
            this.activity = activity;
            this.info = info;
            this.builder = builder;
        }

        public void run() {
            // 如果已经有弹窗，则向请求者返回主播忙信息
            if (activity.joinPending) {
                activity.liveRoom.responseJoinAnchor(info.userID, false, "请稍后，主播正在处理其它人的连麦请求");
                return;
            }
            // With 3 or more entries in anchorList, any new request is declined, so at most 3
            // co-anchors are accepted here.
            if (activity.anchorList.size() >= 3) {
                activity.liveRoom.responseJoinAnchor(info.userID, false, "主播端连麦人数超过最大限制");
                return;
            }
            final AlertDialog dialog = builder.create();
            // Back and outside taps cannot close the dialog, so it is not dismissed while
            // joinPending stays set. DismissDialogTask closes it after 10 s.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The flag is set only after show(), so an early return leaves it untouched.
            activity.joinPending = true; // 只要弹窗，就一直记住
            // The delay is 10000 ms, so a dialog left unanswered closes after 10 s and joinPending
            // is cleared.
            activity.uiHandler.postDelayed(new DismissDialogTask(this, dialog), 10000);
        }

        final AnchorActivity activity;
        final AnchorInfo info;
        final AlertDialog.Builder builder;
    }
