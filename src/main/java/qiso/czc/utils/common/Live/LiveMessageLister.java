/*
 * Defines the callbacks for live-room IM events. In the code shown, LiveImMesageManger calls
 * onConnected, onDisconnected, onQCGroupCustomMessage and onGroupDestroyed, and the message
 * callbacks receive a LiveInfoMsgModel that is already parsed from JSON. Implementations must
 * handle every method, including those that the shown dispatcher never calls.
 */
package qiso.czc.utils.common.Live;

import qiso.czc.model.cn.live.LiveInfoMsgModel;

public interface LiveMessageLister {
    /////////////////////////////////////////////////////////////////////////////////
//
//                      腾讯 IM
//
/////////////////////////////////////////////////////////////////////////////////
//回调类型：网络连接成功
    void onConnected();

    //回调类型：网络连接失败
    void onDisconnected(int code, String desc);

    //群内置消息
    void onQCGroupCustomMessage(LiveInfoMsgModel message);

    /**
     * C2C自定义消息内容
     */
    void onQcC2CCustomMessage(LiveInfoMsgModel msg);
    /**
     * 账号被踢
     */
    void onForceOffline();
    //回调类型：Wifi 需要认证
    void onWifiNeedAuth(String nameAndPwd);

    /////////////////////////////////////////////////////////////////////////////////
//
//                      直播群事件回调接口
//
/////////////////////////////////////////////////////////////////////////////////


    /**
     * 群主已经解散了直播群
     *
     * @param groupId 群id
     */
    void onGroupDestroyed(String groupId);

    /**
     * 推流器发生变化
     */
    void onPusherChanged();


}
