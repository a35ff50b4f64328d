/*
 * Holds one content entry for a list, extending CartItem so it fits wherever a CartItem is
 * expected, and Serializable so it can be written with Java serialization. Its fields cover author
 * details, counters, classification, publish and upload state, media holder beans and three
 * ArrayList collections, all reached through plain getters and setters that store and return
 * references unchanged. Serializing an instance needs every non-null referenced bean, such as
 * FunCoverStaticBean or the list elements, to be serializable as well, because ArrayList writes
 * each of its elements.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;
import java.util.ArrayList;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;

public class LiveLazyBean extends CartItem implements Serializable {
    private int auditStatus;
    /**
     * The list fields are declared as ArrayList, not List, so setters accept only ArrayList
     * instances. Each getter returns the stored list itself, so edits through it change this bean.
     */
    private ArrayList<PostBannerBean> bannerList;
    private ArrayList<FunAtUserBean> bbsAtAppDTOList;
    private String classifyId;
    private String classifyName;
    /**
     * collectNum, likeNum and viewCount are strings, so incrementing one means parsing it:
     * Integer.parseInt("12") + 1 gives 13, while a null or non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private String collectNum;
    private String content;
    private FunCoverStaticBean coverStatic;
    private ArrayList<VideoGoodsBean> goodsList;
    private String id;
    /**
     * Public and without accessors, unlike every other field here, so callers read and write it
     * directly. It appears in toString, but nothing in this class sets it, so it stays 0 until a
     * caller assigns it.
     */
    public int index;
    /**
     * isCollect and isLike are ints rather than booleans; this class gives their values no
     * meaning, and they default to 0.
     */
    private int isCollect;
    private int isLike;
    private String likeNum;
    private String nickName;
    private FunPublishBean publishBean;
    private String publishTime;
    /**
     * The accessors keep the underscore names of publish_status and upload_progress, for example
     * getPublish_status and setUpload_progress.
     */
    private int publish_status;
    /**
     * sort is a String here, so ordering entries by it compares text: "10" sorts before "9".
     */
    private String sort;
    private int tabIndex;
    private String title;
    private String type;
    /**
     * No range check is made, so any value, including a negative one or one above 100, is stored
     * as given.
     */
    private int upload_progress;
    private String userIcon;
    private String userId;
    private FunVideoStaticBean videoStatic;
    private String viewCount;

    public int getAuditStatus() {
        return auditStatus;
    }

    public ArrayList<PostBannerBean> getBannerList() {
        return bannerList;
    }

    public ArrayList<FunAtUserBean> getBbsAtAppDTOList() {
        return bbsAtAppDTOList;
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

    public String getContent() {
        return content;
    }

    public FunCoverStaticBean getCoverStatic() {
        return coverStatic;
    }

    public ArrayList<VideoGoodsBean> getGoodsList() {
        return goodsList;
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

    public FunPublishBean getPublishBean() {
        return publishBean;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getPublish_status() {
        return publish_status;
    }

    public String getSort() {
        return sort;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getUpload_progress() {
        return upload_progress;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public FunVideoStaticBean getVideoStatic() {
        return videoStatic;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBannerList(ArrayList<PostBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBbsAtAppDTOList(ArrayList<FunAtUserBean> bbsAtAppDTOList) {
        this.bbsAtAppDTOList = bbsAtAppDTOList;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverStatic(FunCoverStaticBean coverStatic) {
        this.coverStatic = coverStatic;
    }

    public void setGoodsList(ArrayList<VideoGoodsBean> goodsList) {
        this.goodsList = goodsList;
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

    public void setPublishBean(FunPublishBean publishBean) {
        this.publishBean = publishBean;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublish_status(int publish_status) {
        this.publish_status = publish_status;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpload_progress(int upload_progress) {
        this.upload_progress = upload_progress;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoStatic(FunVideoStaticBean videoStatic) {
        this.videoStatic = videoStatic;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }


    /**
     * The printed label is PostListBean, so logs show that name for these objects. goodsList,
     * publishBean, publishTime, publish_status and upload_progress are not printed. Lists and
     * nested beans are rendered through their own toString, and null string fields print as 'null'
     * in quotes.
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
