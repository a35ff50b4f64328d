/*
 * Holds one detailed record as plain mutable data: 47 fields, mostly strings, plus three ints, one
 * nested LiveInfoCoverBean and a list of LiveProductDetailBean. Every setter stores its argument
 * unchanged, and every getter returns the field itself, so there is no validation, conversion or
 * derived value anywhere. Several pieces of information appear twice in different forms, and
 * whether each pair agrees depends entirely on whoever fills the object.
 */
package qiso.czc.model.cn.live;

import java.util.List;

public class LiveDetailBean {

    /**
     * classifyId and classifyName are set independently, so the name is not looked up from the id
     * and the two can disagree.
     */
    private String classifyId;
    private String classifyName;
    private String coverPath;
    /**
     * All the time values (createTime, endTime, preStartTime, recommendTime, startTime,
     * updatedTime) are unparsed strings. Nothing here checks that endTime follows startTime, and
     * ordering by any of them needs parsing.
     */
    private String createTime;
    /**
     * Flags such as deleteFlag and recommendFlag are strings rather than booleans, so checks must
     * compare text and handle null.
     */
    private String deleteFlag;
    private String deviceInfo;
    private String endTime;
    private String groupId;
    /**
     * id and recordLiveInfoId are separate strings, and no link between them is enforced.
     */
    private String id;
    /**
     * ifPushAll, status and videoQuality are the only ints. They read 0 when never set, which
     * cannot be told apart from an explicit 0.
     */
    private int ifPushAll;
    /**
     * infoCardId and infoCardTitle are stored independently, like the classify pair.
     */
    private String infoCardId;
    private String infoCardTitle;
    private String likeNum;
    /**
     * liveInfoCover and liveInfoCoverUrl are stored separately, and coverPath is a third
     * independent field; setting one does not update the others.
     */
    private LiveInfoCoverBean liveInfoCover;
    private String liveInfoCoverUrl;
    /**
     * The marketing number fields are strings, so numeric use needs parsing. Nothing here relates
     * them to one another or to viewCount.
     */
    private String marketingBaseNum;
    private String marketingIncreaserNum;
    private String marketingIupperLimitNum;
    private String marketingType;
    /**
     * nickName and userIcon sit beside userId but are not looked up from it, so they can differ
     * from that user's current values.
     */
    private String nickName;
    private String notice;
    /**
     * The counts and amounts (likeNum, onlineNum, saleMoney, saleNum, saleProfit, shareNum,
     * viewCount, virtualViewCount) are all strings. As text, "100" sorts before "99", and adding
     * "3" and "4" with + gives "34" rather than 7.
     */
    private String onlineNum;
    /**
     * playUrl, pullUrl and pushUrl are three independent strings with no format check, and none is
     * derived from another.
     */
    private String playUrl;
    /**
     * preStartTime and preStartTimeStr are filled separately, so the text form is not produced
     * from preStartTime and may not match it.
     */
    private String preStartTime;
    private String preStartTimeStr;
    private String pullUrl;
    private String pushUrl;
    /**
     * recommendClassifyId is independent of classifyId; setting one leaves the other untouched.
     */
    private String recommendClassifyId;
    private String recommendFlag;
    private String recommendTime;
    private String recordLiveInfoId;
    private String saleMoney;
    private String saleNum;
    private String saleProfit;
    private String shareNum;
    /**
     * sort is a string, so comparing records by it as text puts "10" before "9".
     */
    private String sort;
    private String startTime;
    private int status;
    private String title;
    private String updatedTime;
    private String userIcon;
    private String userId;
    private int videoQuality;
    private String videoType;
    private String viewCount;
    /**
     * viewCount and virtualViewCount are separate, and neither getter combines them, so any total
     * must be computed by the caller after parsing both.
     */
    private String virtualViewCount;
    /**
     * Null until setGoodsSearchDTOS runs. The getter returns this very list and the setter keeps
     * the caller's reference, so edits made through either side change what this object holds.
     */
    private List<LiveProductDetailBean> goodsSearchDTOS;

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public int getIfPushAll() {
        return ifPushAll;
    }

    public String getInfoCardId() {
        return infoCardId;
    }

    public String getInfoCardTitle() {
        return infoCardTitle;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public LiveInfoCoverBean getLiveInfoCover() {
        return liveInfoCover;
    }

    public String getLiveInfoCoverUrl() {
        return liveInfoCoverUrl;
    }

    public String getMarketingBaseNum() {
        return marketingBaseNum;
    }

    public String getMarketingIncreaserNum() {
        return marketingIncreaserNum;
    }

    public String getMarketingIupperLimitNum() {
        return marketingIupperLimitNum;
    }

    public String getMarketingType() {
        return marketingType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNotice() {
        return notice;
    }

    public String getOnlineNum() {
        return onlineNum;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPreStartTime() {
        return preStartTime;
    }

    public String getPreStartTimeStr() {
        return preStartTimeStr;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRecommendClassifyId() {
        return recommendClassifyId;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

    public String getRecordLiveInfoId() {
        return recordLiveInfoId;
    }

    public String getSaleMoney() {
        return saleMoney;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getSaleProfit() {
        return saleProfit;
    }

    public String getShareNum() {
        return shareNum;
    }

    public String getSort() {
        return sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getVirtualViewCount() {
        return virtualViewCount;
    }

    public List<LiveProductDetailBean> getGoodsSearchDTOS() {
        return goodsSearchDTOS;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsSearchDTOS(List<LiveProductDetailBean> goodsSearchDTOS) {
        this.goodsSearchDTOS = goodsSearchDTOS;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfPushAll(int ifPushAll) {
        this.ifPushAll = ifPushAll;
    }

    public void setInfoCardId(String infoCardId) {
        this.infoCardId = infoCardId;
    }

    public void setInfoCardTitle(String infoCardTitle) {
        this.infoCardTitle = infoCardTitle;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setLiveInfoCover(LiveInfoCoverBean liveInfoCover) {
        this.liveInfoCover = liveInfoCover;
    }

    public void setLiveInfoCoverUrl(String liveInfoCoverUrl) {
        this.liveInfoCoverUrl = liveInfoCoverUrl;
    }

    public void setMarketingBaseNum(String marketingBaseNum) {
        this.marketingBaseNum = marketingBaseNum;
    }

    public void setMarketingIncreaserNum(String marketingIncreaserNum) {
        this.marketingIncreaserNum = marketingIncreaserNum;
    }

    public void setMarketingIupperLimitNum(String marketingIupperLimitNum) {
        this.marketingIupperLimitNum = marketingIupperLimitNum;
    }

    public void setMarketingType(String marketingType) {
        this.marketingType = marketingType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPreStartTime(String preStartTime) {
        this.preStartTime = preStartTime;
    }

    public void setPreStartTimeStr(String preStartTimeStr) {
        this.preStartTimeStr = preStartTimeStr;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setRecommendClassifyId(String recommendClassifyId) {
        this.recommendClassifyId = recommendClassifyId;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public void setRecordLiveInfoId(String recordLiveInfoId) {
        this.recordLiveInfoId = recordLiveInfoId;
    }

    public void setSaleMoney(String saleMoney) {
        this.saleMoney = saleMoney;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setSaleProfit(String saleProfit) {
        this.saleProfit = saleProfit;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Accepts any int; nothing checks it against a fixed set of values.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public void setVirtualViewCount(String virtualViewCount) {
        this.virtualViewCount = virtualViewCount;
    }
}
