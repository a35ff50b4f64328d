/*
 * Stateless static helpers for live-room messages. The changeMessage overloads build an outgoing
 * LiveInfoMsgModel stamped with the current user's id and store name. The other helpers convert
 * JSON strings from message payloads into model beans with fastjson. Parse failures are not caught
 * here, so malformed input throws fastjson's JSONException to the caller.
 */
package qiso.czc.utils.common.Live;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

import qiso.czc.model.cn.live.LiveGoodsIdSort;
import qiso.czc.model.cn.live.LiveInfoMsgModel;
import qiso.czc.model.cn.live.LiveInfoMsgModelContent;
import qiso.czc.model.cn.live.LiveMessageCouponBean;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.model.cn.live.UpdateLiveStatisticBean;
import qiso.czc.utils.common.UserUtil;

public class LiveMessageUtil {


    /**
     * 以当前用户身份构建消息
     *
     * @return
     */
    public static LiveInfoMsgModel changeMessage(String content, int type, String groupId, int showRange, String receiveUserId) {
        // The nickname is the store name, cut to five characters plus an ellipsis when longer, so
        // "ABCDEFGH" becomes "ABCDE…"; an empty or null name is stored as it is. The role field is
        // not set by this overload.
        LiveInfoMsgModel liveInfoMsgModel = new LiveInfoMsgModel();
        liveInfoMsgModel.setUserId(UserUtil.getUserId());
        liveInfoMsgModel.setNickName(UserUtil.getStoreName());
        if (!TextUtils.isEmpty(UserUtil.getStoreName()) && UserUtil.getStoreName().length() > 5) {
            liveInfoMsgModel.setNickName(UserUtil.getStoreName().substring(0, 5) + "…");

        }
        liveInfoMsgModel.setContent(content);
        liveInfoMsgModel.setShowRange(showRange);
        liveInfoMsgModel.setReceiveUserId(receiveUserId);
        liveInfoMsgModel.setGroupId(groupId);
        liveInfoMsgModel.setType(type);
        return liveInfoMsgModel;
    }

    public static LiveInfoMsgModel changeMessage(String content, int type, String groupId, int showRange, String receiveUserId, int user_role) {
        // Same as the overload above, except that it also stamps the sender's role.
        LiveInfoMsgModel liveInfoMsgModel = new LiveInfoMsgModel();
        liveInfoMsgModel.setUserId(UserUtil.getUserId());
        liveInfoMsgModel.setNickName(UserUtil.getStoreName());
        if (!TextUtils.isEmpty(UserUtil.getStoreName()) && UserUtil.getStoreName().length() > 5) {
            liveInfoMsgModel.setNickName(UserUtil.getStoreName().substring(0, 5) + "…");

        }
        liveInfoMsgModel.setContent(content);
        liveInfoMsgModel.setShowRange(showRange);
        liveInfoMsgModel.setReceiveUserId(receiveUserId);
        liveInfoMsgModel.setGroupId(groupId);
        liveInfoMsgModel.setType(type);
        liveInfoMsgModel.setRole(user_role);

        return liveInfoMsgModel;
    }

    /**
     * 要不要过来消息
     *
     * @param liveInfoMsgModel
     * @param role
     * @return
     */
    public static LiveInfoMsgModel filterMessage(LiveInfoMsgModel liveInfoMsgModel, int role) {
        // Returns the same object it was given; no field is changed for any showRange value.
        int showType = liveInfoMsgModel.getShowRange();
        if (showType == ImMessageTypeUtil.SHOW_ACCOUNT) {

        }
        return liveInfoMsgModel;
    }

    /**
     * 解析消息内容
     *
     * @param content
     * @return
     */
    public static LiveInfoMsgModelContent parsingMessage(String content) {
        // Malformed JSON throws fastjson's JSONException, which is not caught here.
        LiveInfoMsgModelContent liveInfoMsgModelContent = JSON.parseObject(content, LiveInfoMsgModelContent.class);
        return liveInfoMsgModelContent;
    }

    /**
     * 超过5个字符显示省略号
     *
     * @param name
     * @return
     */
    public static String changeName(String name) {
        // Five characters is the limit: "ABCDE" is returned as it is and "ABCDEF" becomes
        // "ABCDE…". The length is counted in UTF-16 units, and a null name throws.
        if (name.length() > 5) {
            name = name.substring(0, 5) + "…";
        }
        return name;
    }

    /**
     * 字符串转LiveRoomInfo.MainGoodsBean
     *
     * @return
     */
    public static LiveRoomInfo.MainGoodsBean changeLiveMainGoodsBean(String content) {
        // Maps the JSON object's fields onto a MainGoodsBean by name.
        LiveRoomInfo.MainGoodsBean mainGoodsBean = JSON.parseObject(content, LiveRoomInfo.MainGoodsBean.class);
        return mainGoodsBean;
    }

    /**
     * 字符串转LiveRoomInfo.ActivityCardBean
     *
     * @return
     */
    public static LiveRoomInfo.ActivityCardBean changeCardBean(String content) {
        LiveRoomInfo.ActivityCardBean ActivityCardBeanSon = JSON.parseObject(content, LiveRoomInfo.ActivityCardBean.class);
        return ActivityCardBeanSon;
    }

    /**
     * String 转LiveMessageCouponBean
     *
     * @return
     */
    public static LiveMessageCouponBean changeLiveMessageCouponBean(String content) {
        // Maps the JSON object's fields onto a LiveMessageCouponBean by name.
        LiveMessageCouponBean liveMessageCouponBeanSon = JSON.parseObject(content, LiveMessageCouponBean.class);
        return liveMessageCouponBeanSon;
    }

    /**
     * String 转UpdateLiveStatisticBean
     *
     * @return
     */
    public static UpdateLiveStatisticBean changeLiveUpdateLiveStatisticBean(String content) {
        UpdateLiveStatisticBean updateLiveStatisticBeanSon = JSON.parseObject(content, UpdateLiveStatisticBean.class);
        return updateLiveStatisticBeanSon;
    }

    /**
     * String 转LiveGoodsIdSort
     *
     * @return
     */
    public static List<LiveGoodsIdSort> changeGoodsIdSort(String goodsIdSort) {
        // Expects a JSON array and maps each element to one LiveGoodsIdSort, keeping the array's
        // order.
        return JSON.parseArray(goodsIdSort, LiveGoodsIdSort.class);
    }

}
