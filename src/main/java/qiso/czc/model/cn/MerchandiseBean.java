/*
 * Holds one product's listing data through plain getters and setters: ids, names, image links,
 * price and label strings, and several integer counters and codes. Nothing is computed or checked.
 * String fields start null and int fields start at 0, so an unset int reads the same as a real 0.
 * The class implements Serializable, and every field is a String or int, so instances serialize
 * with no further conditions.
 */
package qiso.czc.model.cn;

import java.io.Serializable;

/**
 * No toString is declared, so printing a bean shows only the class name and hash code.
 */
public class MerchandiseBean implements Serializable {
    /**
     * commissionPrice, minPrice and suggestedPrice are text, so compare or add them only after
     * parsing; as strings, "10.00" sorts before "9.00".
     */
    private String commissionPrice;
    private String companyUserId;
    private String countryImgUrl;
    private String discountLabel;
    /**
     * goodStatus is an int defaulting to 0, so a bean whose status was never set reports 0.
     */
    private int goodStatus;
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    private String goodsSubName;
    /**
     * lastUpdateTime is kept as text with no parsing, so its format is whatever the setter
     * received.
     */
    private String lastUpdateTime;
    /**
     * limitFlag is an int that stores any value it is given; nothing restricts it to 0 or 1.
     */
    private int limitFlag;
    private String measurementUnit;
    private String minPrice;
    private String objectId;
    private String qualityName;
    /**
     * saleNum is an int, so it starts at 0 and holds at most 2147483647.
     */
    private int saleNum;
    /**
     * singleMinNum is stored as given; no check keeps it positive or below totalCount.
     */
    private int singleMinNum;
    /**
     * soldType and supplyType are raw int codes. Nothing here maps them to names, so any meaning
     * lives with the code that sets and reads them.
     */
    private int soldType;
    private String suggestedPrice;
    private int supplyType;
    private String tagName;
    private String ticketLabel;
    private int totalCount;

    public String getCommissionPrice() {
        return commissionPrice;
    }

    public String getCompanyUserId() {
        return companyUserId;
    }

    public String getCountryImgUrl() {
        return countryImgUrl;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public int getGoodStatus() {
        return goodStatus;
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

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getLimitFlag() {
        return limitFlag;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getQualityName() {
        return qualityName;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public int getSingleMinNum() {
        return singleMinNum;
    }

    public int getSoldType() {
        return soldType;
    }

    public String getSuggestedPrice() {
        return suggestedPrice;
    }

    public int getSupplyType() {
        return supplyType;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTicketLabel() {
        return ticketLabel;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCommissionPrice(String commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public void setCompanyUserId(String companyUserId) {
        this.companyUserId = companyUserId;
    }

    public void setCountryImgUrl(String countryImgUrl) {
        this.countryImgUrl = countryImgUrl;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    public void setGoodStatus(int goodStatus) {
        this.goodStatus = goodStatus;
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

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLimitFlag(int limitFlag) {
        this.limitFlag = limitFlag;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setSingleMinNum(int singleMinNum) {
        this.singleMinNum = singleMinNum;
    }

    public void setSoldType(int soldType) {
        this.soldType = soldType;
    }

    public void setSuggestedPrice(String suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
    }

    public void setSupplyType(int supplyType) {
        this.supplyType = supplyType;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTicketLabel(String ticketLabel) {
        this.ticketLabel = ticketLabel;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
