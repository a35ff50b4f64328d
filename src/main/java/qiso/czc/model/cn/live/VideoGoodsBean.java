/*
 * Describes one product entry, and PostListBean keeps a list of these in goodsList. It extends
 * CartItem and is Serializable. Each private field has a plain getter and setter with no checks,
 * and the add flag is a per-item boolean kept alongside the product data.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;

public class VideoGoodsBean extends CartItem implements Serializable {

    /**
     * commissionPrice, minPrice and suggestedPrice are all strings, stored exactly as received, so
     * they must be parsed before any sum or comparison; compared as text, "100" comes before "20".
     */
    private String commissionPrice;
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    private String goodsSubName;
    /**
     * mainStatus and supplyType are int codes that this class never interprets; both default to 0
     * when never set.
     */
    private int mainStatus;
    private String minPrice;
    /**
     * objectId and goodsId are separate fields, and nothing here keeps them in step.
     */
    private String objectId;
    private String suggestedPrice;
    private int supplyType;
    /**
     * add defaults to false; because it is a boolean its accessors are isAdd and setAdd, which
     * gives a property named add.
     */
    private boolean add;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getCommissionPrice() {
        return commissionPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSubName() {
        return goodsSubName;
    }

    public int getMainStatus() {
        return mainStatus;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getSuggestedPrice() {
        return suggestedPrice;
    }

    public int getSupplyType() {
        return supplyType;
    }

    public void setCommissionPrice(String commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSubName(String goodsSubName) {
        this.goodsSubName = goodsSubName;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setSuggestedPrice(String suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
    }

    public void setSupplyType(int supplyType) {
        this.supplyType = supplyType;
    }
}
