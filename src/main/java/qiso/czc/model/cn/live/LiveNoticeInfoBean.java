/*
 * Holds the fields of one live-stream notice as plain values, with one getter and one setter per
 * field and no other logic. It extends CartItem, so an instance can be passed wherever a CartItem
 * is expected, and it carries a list of LiveProductDetailBean entries. Nothing is validated or
 * converted: each setter stores its argument as given and each getter returns the stored value.
 */
package qiso.czc.model.cn.live;

import java.util.List;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;

public class LiveNoticeInfoBean extends CartItem {

    /**
     * count and status are ints and read 0 until set; every String field and productList read null
     * until set.
     */
    private int count;
    private String coverPath;
    private String headImgUrl;
    private String id;
    private String imgUrl;
    /**
     * likeNum and viewCount are kept as Strings, so a caller that needs a number must parse them
     * itself.
     */
    private String likeNum;
    private String nickName;
    /**
     * preStartTime and preStartTimeDate are two separate String fields; neither is derived from
     * the other here, so both must be set.
     */
    private String preStartTime;
    private String preStartTimeDate;
    private int status;
    private String title;
    private String userId;
    private String viewCount;
    private List<LiveProductDetailBean> productList;

    public int getCount() {
        return count;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPreStartTime() {
        return preStartTime;
    }

    public String getPreStartTimeDate() {
        return preStartTimeDate;
    }

    public List<LiveProductDetailBean> getProductList() {
        return productList;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPreStartTime(String preStartTime) {
        this.preStartTime = preStartTime;
    }

    public void setPreStartTimeDate(String preStartTimeDate) {
        this.preStartTimeDate = preStartTimeDate;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getProductList.
     */
    public void setProductList(List<LiveProductDetailBean> productList) {
        this.productList = productList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

}
