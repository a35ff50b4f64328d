/*
 * Holds one live entry's display data: host avatar and nickname, image, title, status, counts, a
 * video quality code and a list of MerchandiseBean products. It extends CartItem and implements
 * Serializable, and both LivePageBean and LivePageMainInfo carry lists of it. Fields are declared
 * between the methods, but field position does not matter to Java instance accessors, so every
 * getter sees its field wherever it is declared.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;
import java.util.List;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;
import qiso.czc.model.cn.MerchandiseBean;

public class LivePageInfo extends CartItem implements Serializable {

    private String headImgUrl;
    private String id;
    private String imgUrl;
    private String likeNum;
    private String nickName;
    private String preStartTime;
    private int status;
    private String title;
    private String userId;
    private int videoQuality;

    /**
     * viewCountText sits beside the raw viewCount string; this class never fills one from the
     * other, so a caller must set each.
     */
    public String getViewCountText() {
        return viewCountText;
    }

    public void setViewCountText(String viewCountText) {
        this.viewCountText = viewCountText;
    }

    private String viewCount;
    private String viewCountText;
    /**
     * likeNumText likewise stands apart from likeNum and is never derived from it here.
     */
    private String likeNumText;

    public String getLikeNumText() {
        return likeNumText;
    }

    public void setLikeNumText(String likeNumText) {
        this.likeNumText = likeNumText;
    }

    /**
     * The products here are MerchandiseBean, not LiveProductDetailBean as in LiveNoticeInfoBean,
     * so the two product lists are not interchangeable.
     */
    private List<MerchandiseBean> productList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Declared after its accessors; it reads 0 until setCount is called.
     */
    private int count;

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


    public List<MerchandiseBean> getProductList() {
        return productList;
    }

    public void setProductList(List<MerchandiseBean> productList) {
        this.productList = productList;
    }

    /**
     * Stores the int code as given; no range is checked, and it reads 0 when unset.
     */
    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }

    public int getVideoQuality() {
        return videoQuality;
    }
}
