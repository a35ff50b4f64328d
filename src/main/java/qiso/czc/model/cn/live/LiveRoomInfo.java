/*
 * Describes one live room as a plain data object: identity and owner, notice texts, status and
 * time strings, per-viewer flags, counters, like limits, activity and banner-goods data, and push
 * and pull stream addresses. Most fields have only getters, so they can only be filled by
 * reflection, such as a JSON parser, or they stay at their defaults. Only id, userId, groupId,
 * roomId, notice, isFollow, isRemind and isNoSpeak can be changed by callers after loading. Nested
 * static classes model the sensitive words, like limits, activity link, activity card and main
 * goods, and none of them refers back to the room.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间信息
 */
public class LiveRoomInfo {

    /**
     * id, userId, groupId and roomId are four separate strings, and nothing here ties one to
     * another, so each caller has to pick the one its request expects.
     */
    private String id;
    private String userId;
    private String groupId;
    private String roomId;
    private String notice;
    /**
     * status and deleteFlag are raw ints with no constants defined here; a room that was never
     * filled reads 0 for both.
     */
    private int status;
    private int deleteFlag;
    private String nickName;
    private String headImgUrl;
    private String coverImgUrl;
    private String title;
    private String systemNotice;
    /**
     * preStartTime and nowTime are kept as strings, so comparing them as times needs parsing
     * first.
     */
    private String preStartTime;
    private String nowTime;
    private int endAfterTime;
    /**
     * isFollow, isRemind and isNoSpeak are int flags with setters, so a screen can change them in
     * place without reloading the whole room.
     */
    private int isFollow;
    private int isRemind;
    private int isNoSpeak;
    /**
     * The getter returns this list itself, not a copy, so changes made through getSensitiveWords()
     * change the room's list; it is null when never filled.
     */
    private List<SensitiveWordsBean> sensitiveWords;
    private int userType;
    /**
     * viewCount, likeNum and shareNum are longs while watchNum is a string, so watchNum can carry
     * text the longs cannot and needs parsing before any arithmetic.
     */
    private long viewCount;
    private long likeNum;
    private long shareNum;
    private String watchNum;
    private int goodsCount;
    /**
     * limitConfig, activity, activityCard and mainGoods are nested objects that stay null when not
     * filled, so readers should null-check them before use.
     */
    private LimitConfigBean limitConfig;
    private ActivityBean activity;
    private ActivityCardBean activityCard;
    private MainGoodsBean mainGoods;
    /**
     * pushUrl is kept apart from the three pull addresses pullUrl, pullSdUrl and pullHdUrl;
     * videoQuality is a separate int, and nothing in this class maps it to one of the pull urls.
     */
    private String pushUrl;
    private String pullUrl;
    private String pullSdUrl;
    private String pullHdUrl;
    private int videoQuality;
    /**
     * viewCountList and likeCountList hold boxed Long values and are returned without copying; a
     * null element would throw when unboxed into a long.
     */
    private List<Long> viewCountList;
    private List<Long> likeCountList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getStatus() {
        return status;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSystemNotice() {
        return systemNotice;
    }

    public String getPreStartTime() {
        return preStartTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public int getEndAfterTime() {
        return endAfterTime;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public int getIsNoSpeak() {
        return isNoSpeak;
    }

    public void setIsNoSpeak(int isNoSpeak) {
        this.isNoSpeak = isNoSpeak;
    }

    public List<SensitiveWordsBean> getSensitiveWords() {
        return sensitiveWords;
    }

    public int getUserType() {
        return userType;
    }

    public long getViewCount() {
        return viewCount;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public long getShareNum() {
        return shareNum;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public LimitConfigBean getLimitConfig() {
        return limitConfig;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public ActivityCardBean getActivityCard() {
        return activityCard;
    }

    public MainGoodsBean getMainGoods() {
        return mainGoods;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getPullSdUrl() {
        return pullSdUrl;
    }

    public String getPullHdUrl() {
        return pullHdUrl;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public List<Long> getViewCountList() {
        return viewCountList;
    }

    public List<Long> getLikeCountList() {
        return likeCountList;
    }

    /**
     * One sensitive word, of which only the content string is kept.
     */
    public static class SensitiveWordsBean {

        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * Two read-only int like limits, one for the audience and one for the presenter, both 0 when
     * not filled.
     */
    public static class LimitConfigBean {

        private int audienceLikeLimit;
        private int presenterLikeLimit;

        public int getAudienceLikeLimit() {
            return audienceLikeLimit;
        }

        public int getPresenterLikeLimit() {
            return presenterLikeLimit;
        }
    }

    public static class ActivityBean {

        private String herf;
        private String img;

        public String getHerf() {
            return herf;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * The only nested type that is Serializable, and all its fields are strings, so it can be put
     * into an Intent or Bundle on its own, while the room around it cannot.
     */
    public static class ActivityCardBean implements Serializable {

        private String id;
        /**
         * id and backgroudStaticId have only getters while the text, image and three color fields
         * have setters, so a caller can reword or restyle a loaded card but not change which card
         * it is.
         */
        private String backgroudStaticId;
        private String title;
        private String subTitle;
        private String content;
        private String imgUrl;
        private String firstColor;
        private String secondColor;
        private String thirdColor;

        public String getId() {
            return id;
        }

        public String getBackgroudStaticId() {
            return backgroudStaticId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * The three colors are strings, so they must be parsed before drawing; their format is not
         * checked here.
         */
        public String getFirstColor() {
            return firstColor;
        }

        public void setFirstColor(String firstColor) {
            this.firstColor = firstColor;
        }

        public String getSecondColor() {
            return secondColor;
        }

        public void setSecondColor(String secondColor) {
            this.secondColor = secondColor;
        }

        public String getThirdColor() {
            return thirdColor;
        }

        public void setThirdColor(String thirdColor) {
            this.thirdColor = thirdColor;
        }
    }

    /** The goods of the room's banner; the room's messages give it as JSON (fastjson fills it through the setters). */
    public static class MainGoodsBean {

        /**
         * goodsId sits beside the nested goods object, which carries its own objectId; both are
         * kept and nothing checks that they match.
         */
        private String goodsId;
        private GoodsBean goods;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        /**
         * Every goods field is a string, including minPrice, so a price such as "19.90" is shown
         * as given and must be parsed before any arithmetic.
         */
        public static class GoodsBean {

            private String channelId;
            private String channelName;
            private String goodsImg;
            private String goodsName;
            private String minPrice;
            private String objectId;
            private String supplyType;

            public String getChannelId() {
                return channelId;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public String getSupplyType() {
                return supplyType;
            }

            public void setSupplyType(String supplyType) {
                this.supplyType = supplyType;
            }
        }
    }
}
