/*
 * Carries a set of optional id strings plus one free-text field, searchcontent, with plain getters
 * and setters. Every field starts null and nothing checks which ones are filled, so code reading
 * the bean must test each field it needs.
 */
package qiso.czc.model.cn;

/**
 * This class is not Serializable and declares no toString, so printing it shows only the class
 * name and hash code.
 */
public class MessageJumpTypeBean {
    /**
     * commentId, configId, infoId and userId are independent strings. Setting one leaves the
     * others untouched, so several can be set at once.
     */
    private String commentId;
    private String configId;
    private String infoId;
    private String userId;
    /**
     * liveInfoId is a separate field from infoId, and nothing here copies one into the other.
     */
    private String liveInfoId;
    //活动类型ID
    private String activityTypeId;
    private String honourPkId;
    private String goodsObjectId;
    //商品ID
    private String goodsId;
    /**
     * beViewUserId is a separate field from userId, and neither setter changes the other.
     */
    private String beViewUserId;
    //订单id和退款id
    private String orderId;
    private String refundId;
    /**
     * searchcontent holds text rather than an id and is stored unchanged, including empty strings.
     */
    private String searchcontent;

    public String getActivityTypeId() {
        return activityTypeId;
    }

    public String getBeViewUserId() {
        return beViewUserId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getConfigId() {
        return configId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsObjectId() {
        return goodsObjectId;
    }

    public String getHonourPkId() {
        return honourPkId;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getLiveInfoId() {
        return liveInfoId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getSearchcontent() {
        return searchcontent;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivityTypeId(String activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public void setBeViewUserId(String beViewUserId) {
        this.beViewUserId = beViewUserId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsObjectId(String goodsObjectId) {
        this.goodsObjectId = goodsObjectId;
    }

    public void setHonourPkId(String honourPkId) {
        this.honourPkId = honourPkId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setLiveInfoId(String liveInfoId) {
        this.liveInfoId = liveInfoId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setSearchcontent(String searchcontent) {
        this.searchcontent = searchcontent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
