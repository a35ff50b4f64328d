/*
 * Handles the result of creating a live room for AnchorActivity. Success starts the broadcast;
 * failure shows a prompt chosen from the error code and from the activity's needReconnect and
 * liveEnded flags. The broadcast id and room info are kept so a refresh can retry the push with
 * the same data.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.util.Log;

import qiso.czc.customview.widget.ToastDialog;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.Live.LiveMangerUtil;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

/**
 * Create room callback helper class for AnchorActivity.
 */
class CreateRoomCallbackImpl implements IMLVBLiveRoomListener.CreateRoomCallback
{
    final AnchorActivity activity;
    final String infoId;
    /**
     * The room info text is passed back unchanged to restartPush or startPushWithConfig on
     * refresh.
     */
    final String roomInfo;

    CreateRoomCallbackImpl( AnchorActivity activity, String infoId, String roomInfo )
    {
        this.activity = activity;
        this.infoId = infoId;
        this.roomInfo = roomInfo;
    }

    @Override
    public void onError( int errorCode, String errorInfo )
    {
        DebugLog.logError( "dsadssddsa", errorCode + "----------" + errorInfo );
        // Only errors -1307 and -1313 can offer a refresh, and only while needReconnect is set;
        // otherwise the reconnect prompt finishes the activity.
        if ( errorCode == -1307 || errorCode == -1313 )
        {
            if ( activity.needReconnect )
            {
                //弹出网络不佳的提示框
                ToastDialog tipDialog = new ToastDialog( activity );
                tipDialog.show();
                // Cancelling this prompt also closes the activity.
                tipDialog.setCancelCallback( () ->
                {
                    tipDialog.dismiss();
                    activity.finish();
                } );
                String info = infoId;
                String json = roomInfo;
                // Refresh calls restartPush when IM is already logged in, and otherwise
                // startPushWithConfig with true; both receive the stored id and room info.
                tipDialog.showWithButtonTexts( "当前网络不佳,请刷新试试", "返回", "刷新", ( view ) ->
                {
                    //点击刷新按钮
                    tipDialog.dismiss();
                    if ( LiveMangerUtil.getInstance().isLoginIm() )
                    {
                        activity.restartPush( info, json );
                    }
                    else
                    {
                        activity.startPushWithConfig( true, info, json );
                    }
                } );
            }
            else
            {
                // Once the live has ended, no prompt is shown for the lost connection.
                if ( !activity.liveEnded )
                {
                    DebugLog.logError( "dsadssddsa11111", errorCode + "----------" + errorInfo );
                    ToastDialog tipDialog = new ToastDialog( activity );
                    tipDialog.show();
                    // Confirming stops the activity's timer before finishing it.
                    tipDialog.showWithButtons( "您的直播已断开，请重新开播！", "取消", "确定", false, true, ( view ) ->
                    {
                        tipDialog.dismiss();
                        activity.stopTimer();
                        activity.finish();
                    } );
                }
            }
        }
        else if ( !activity.liveEnded )
        {
            // For any other error code, the prompt's confirm only stops the timer and leaves the
            // activity open.
            ToastDialog tipDialog = new ToastDialog( activity );
            tipDialog.show();
            tipDialog.showWithButtons( "您的直播已断开，请重新开播！", "取消", "确定", false, true, ( view1 ) ->
            {
                tipDialog.dismiss();
                activity.stopTimer();
            } );
        }
    }

    @Override
    public void onQcSuccess( String roomID, int reqroomcnt )
    {
        // This only logs the room id and count; the broadcast is started in onSuccess.
        Log.w( AnchorActivity.TAG, String.format( "创建直播间%s成功", roomID ) + "code" + reqroomcnt );
    }

    @Override
    public void onSuccess( String roomID )
    {
        Log.w( AnchorActivity.TAG, String.format( "创建直播间%s成功", roomID ) );
        // Once the room exists, the anchor's broadcast goes on through activity.startLive.
        activity.startLive();
    }
}
