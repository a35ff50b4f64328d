/*
 * Receives the live-room login result that MemberLoginCallback asks LiveMangerUtil for after a
 * successful member login. On error it requests the IM configuration again with a null listener,
 * so this callback is not attached to the second request.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.utils.common.Live.LiveMangerUtil;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;
import qiso.czc.utils.common.DebugLog;

class MemberLiveLoginCallback implements IMLVBLiveRoomListener.LoginCallback{

  final MemberLoginCallback owner;


  /**
   * owner is the login callback that created this one.
   */
  MemberLiveLoginCallback(MemberLoginCallback owner){
    this.owner = owner;
  }

  /**
   * On login failure getImConfiguration(null) is called. Success needs no action.
   */
  @Override
  public void onError(int i, String s) {

    DebugLog.logError("dassddsdsadsdsa","saddsdadssa");

    //登录失败
    LiveMangerUtil.getInstance().getImConfiguration(null);

  }

  @Override
  public void onSuccess() {

  }
}
