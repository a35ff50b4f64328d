/*
 * Describes one post in a topic list: author, classification, counts, like and collect state,
 * cover and video data, mentioned users, banners, goods, publish status and upload progress. It
 * extends CartItem, so a list of posts can go where CartItem items are taken, and it is
 * Serializable. Each private field has a getter and setter that store and return the value or
 * reference as is, with no copy and no checks, while index is a public field with no accessors.
 * toString prints most fields but not all.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;
import java.util.ArrayList;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;

/**
 * 话题列表
 */
public class PostListBean extends CartItem implements Serializable {

    /**
     * The getter and setter pass the same ArrayList reference in and out, so changing the returned
     * list changes this post's list; it stays null until set.
     */
    private ArrayList<PostBannerBean> bannerList;
    /**
     * auditStatus, isCollect and isLike are int codes; this class gives their values no meaning
     * and they default to 0.
     */
    private int auditStatus;
    private String classifyId;
    private String classifyName;
    /**
     * collectNum, likeNum and viewCount are held as strings, so any text is accepted and a caller
     * must parse them before doing arithmetic.
     */
    private String collectNum;
    private String id;
    private int isCollect;
    private int isLike;
    private String likeNum;
    private String liveInfoId;
    private String nickName;
    /**
     * sort is a string here, unlike the int sort in PostBannerBean, so ordering posts by it
     * compares text: "10" comes before "9".
     */
    private String sort;
    private String title;
    private String type;
    private String userIcon;
    private String userId;
    private String viewCount;
    private String content;

    private FunCoverStaticBean coverStatic;
    private FunVideoStaticBean videoStatic;
    private ArrayList<FunAtUserBean> bbsAtAppDTOList;//@用户列表
    private FunPublishBean publishBean;

    /**
     * index is public with no getter or setter, defaults to 0 and is printed by toString.
     */
    public int index;
    private String publishTime;//发表时间

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public FunPublishBean getPublishBean() {
        return publishBean;
    }

    public void setPublishBean(FunPublishBean publishBean) {
        this.publishBean = publishBean;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<FunAtUserBean> getBbsAtAppDTOList() {
        return bbsAtAppDTOList;
    }

    public void setBbsAtAppDTOList(ArrayList<FunAtUserBean> bbsAtAppDTOList) {
        this.bbsAtAppDTOList = bbsAtAppDTOList;
    }

    public FunCoverStaticBean getCoverStatic() {
        return coverStatic;
    }

    public void setCoverStatic(FunCoverStaticBean coverStatic) {
        this.coverStatic = coverStatic;
    }

    public FunVideoStaticBean getVideoStatic() {
        return videoStatic;
    }

    public void setVideoStatic(FunVideoStaticBean videoStatic) {
        this.videoStatic = videoStatic;
    }

    public ArrayList<PostBannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<PostBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * showLiveTag is an ordinary field even though it is declared among the methods; it defaults
     * to false and is not printed by toString.
     */
    private boolean showLiveTag;//是否显示直播标记

    public boolean isShowLiveTag() {
        return showLiveTag;
    }

    public void setShowLiveTag(boolean showLiveTag) {
        this.showLiveTag = showLiveTag;
    }

    public String getLiveInfoId() {
        return liveInfoId;
    }

    public void setLiveInfoId(String liveInfoId) {
        this.liveInfoId = liveInfoId;
    }

    /**
     * goodsList shares its reference with callers in the same way as bannerList. publish_status
     * and upload_progress keep their underscores, so their accessors are getPublish_status and
     * getUpload_progress.
     */
    private ArrayList<VideoGoodsBean> goodsList;
    private int publish_status;
    /**
     * tabIndex is a plain int that defaults to 0 and is printed by toString.
     */
    private int tabIndex;
    private int upload_progress;//发布进度
    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getPublish_status() {
        return publish_status;
    }

    public void setPublish_status(int publish_status) {
        this.publish_status = publish_status;
    }

    public ArrayList<VideoGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<VideoGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }


    public int getAuditStatus() {
        return auditStatus;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public String getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public int getUpload_progress() {
        return upload_progress;
    }

    public void setUpload_progress(int upload_progress) {
        this.upload_progress = upload_progress;
    }

    /**
     * Nested beans and lists print through their own toString. liveInfoId, publishBean,
     * publishTime, showLiveTag, goodsList, publish_status and upload_progress are left out, so two
     * posts that differ only in those fields print the same.
     */
    @Override
    public String toString() {
        return "PostListBean{" +
                "auditStatus=" + auditStatus +
                ", classifyId='" + classifyId + '\'' +
                ", classifyName='" + classifyName + '\'' +
                ", collectNum='" + collectNum + '\'' +
                ", id='" + id + '\'' +
                ", isCollect=" + isCollect +
                ", isLike=" + isLike +
                ", likeNum='" + likeNum + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sort='" + sort + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", type='" + type + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", userId='" + userId + '\'' +
                ", viewCount='" + viewCount + '\'' +
                ", coverStatic=" + coverStatic +
                ", videoStatic=" + videoStatic +
                ", bbsAtAppDTOList=" + bbsAtAppDTOList +
                ", index=" + index +
                ", bannerList=" + bannerList +
                ", tabIndex=" + tabIndex +
                '}';
    }
}
