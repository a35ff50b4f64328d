/*
 * Defines integer codes, from 1001 to 1047, that tag instant messages in a live room, plus four
 * codes choosing which group of members to show. Any code that matches a message against these
 * constants depends on the exact numbers, so changing one changes which messages match.
 */
package qiso.czc.utils.common.Live;

/**
 * The fields are public static but not final, so they are not compile-time constants. They cannot
 * be used as switch case labels, and any code can reassign them at runtime.
 */
public class ImMessageTypeUtil {

    //接收消息标识
    public static int JOIN_MSG = 1001;//进场
    public static int STAR_MSG = 1002;
    public static int LIKE_MSG = 1003;//点赞
    public static int TO_SALE_MSG = 1004;//上架
    public static int SHARE_MSG = 1005;//分享
    public static int MORE_FIRSTLOOK_MSG = 1006;
    public static int MORE_LIKE_MSG = 1007;
    public static int ORDER_PAY_MSG = 1008;//下单
    public static int NORMAL_MSG = 1009;//普通消息
    public static int PRESENTER_MSG = 1010;//主播发言
    public static int SYSTEM_NOTICE_MSG = 1011;//系统通知
    public static int PRESENTER_CLOSE_MIC_MSG = 1012;//主播关麦
    public static int PRESENTER_OPEN_MIC_MSG = 1013;//主播开麦
    public static int KICK_MSG = 1014;//踢人消息
    public static int CAN_SPEAK_MSG = 1015;//解禁发言
    public static int NOT_CAN_SPEAK_MSG = 1016;//禁言
    public static int BE_BLACK_MSG = 1017;//拉黑
    public static int BECOME_MANAGER_MSG = 1018;//设置为管理员
    public static int CANCLE_MANAGER_MSG = 1019;//撤销管理员
    public static int LIVEINFO_NOTICE_MSG = 1020;//直播公告
    public static int TICKET_MSG = 1021;
    public static int GOODS_UP_MSG = 1022;//广播上架商品
    public static int GOODS_DOWN_MSG = 1023;//广播下架商品
    public static int CANCLE_GOODS_EXPLAINING_MSG = 1024;//广播取消解说
    public static int CANCLE_GOODS_EXPLAINED_MSG = 1025;//广播取消解说
    public static int GOODS_AD_MSG = 1026;//商品广告消息
    public static int GOODS_SALE_NUM_MSG = 1027;//商品销量改变消息
    public static int GOAWAY_MSG = 1028;//离开直播间
    public static int NORMAL_MSG_PEOPLE = 1029;
    public static int PRESENTER_MSG_PEOPLE = 1030;
    public static int LIVEINFO_DELETE_NOTICE_MSG = 1031;//删除直播公告
    public static int SEND_CHANGE_ACTIVITY_CARD_MSG = 1032;//刷新活动卡片
    public static int SEND_CHANGE_GOODS_SORT_MSG = 1033;//调整商品顺序
    public static int SEND_FORBID_LIVE_STREAM_MSG = 1034;//封禁直播通知
    public static int SEND_CANT_SPEAK_AUDIENCE_MSG = 1035;//通知观众禁言
    public static int SEND_CAN_SPEAK_AUDIENCE_MSG = 1036;//通知观众解禁
    public static int SEND_PORN_FORBID_LIVE_STREAM_MSG = 1037;//色情封禁直播通知
    public static int SEND_LIVE_INFO_CLOSE_MSG = 1038;//通知关闭直播间
    public static int SEND_LIVE_INFO_NOTICE_DEL_MSG = 1039;//发送直播信息删除
    public static int SEND_LIVE_INFO_START_MSG = 1040;//发送开播
    public static int SEND_BE_BLACK_AUDIENCE_MSG = 1041;//拉黑观众
    public static int SEND_KICK_AUDIENCE_MSG = 1042;//踢人
    public static int SEND_SYNC_LIKE_MSG = 1043;//同步点赞
    public static int SEND_CANCEL_ACTIVITY_CARD_MSG = 1044;//取消活动卡片
    /**
     * The numbering skips 1045; no message type here uses it.
     */
    public static int EXPIRE_TEN_MINUTE_LIVE_STREAM_MSG = 1046;//距离本次直播过期10分钟
    public static int EXPIRE_LIVE_STREAM_MSG = 1047;//本次直播过期


    /**
     * These display filters are a separate set starting at 0, unrelated to the message codes
     * above. A value of 1 here means managers, not a message type.
     */
    public static int SHOW_ALL = 0;//显示全部人
    public static int SHOW_MANAGER = 1;//显示管理员
    public static int SHOW_PRESENTER = 2;//显示主播
    public static int SHOW_ACCOUNT = 3;//显示用户
}
