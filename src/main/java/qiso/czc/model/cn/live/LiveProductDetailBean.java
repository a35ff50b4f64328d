/*
 * Holds the details of one product entry as flat fields with one getter and one setter each, and
 * implements Serializable; since every field is a String or an int, Java serialization works on it
 * without extra handling. LiveNoticeInfoBean keeps a list of these. No field is checked, converted
 * or derived from another: each setter stores its argument and each getter returns it.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;

public class LiveProductDetailBean implements Serializable {

    /**
     * Prices and rates such as commissionPrice, commissionRate, minPrice and suggestedPrice are
     * Strings, so a caller doing arithmetic must parse them and handle null or non-numeric text
     * itself; for example, comparing "9.9" and "10" as strings puts "10" first.
     */
    private String commissionPrice;
    private String commissionRate;
    private String companyUserId;
    private String countryImgUrl;
    private String discountLabel;
    /**
     * goodStatus is a String while status and mainStatus are ints, so checks on them must compare
     * like with like.
     */
    private String goodStatus;
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    private String goodsSubName;
    private String id;
    /**
     * isCollect is a String but isSelect is an int; the int reads 0 until setIsSelect is called,
     * and the String reads null.
     */
    private String isCollect;
    private int isSelect;
    /**
     * lastUpdateTime is kept as text; no date parsing or time zone handling happens in this class.
     */
    private String lastUpdateTime;
    private String limitFlag;
    private int mainStatus;
    /**
     * measurementUnit, qualityName, tagName and labels such as discountLabel and ticketLabel are
     * free text stored as given.
     */
    private String measurementUnit;
    private String minPrice;
    private String objectId;
    private String qualityName;
    /**
     * saleNum, singleMinNum and totalCount are count-like values stored as text, so the same
     * parsing caveat applies to them.
     */
    private String saleNum;
    private String singleMinNum;
    private String soldType;
    /**
     * sort and sortBtnType are plain ints with no range check; any ordering by sort is left to the
     * caller.
     */
    private int sort;
    private int sortBtnType;
    private int status;
    private String suggestedPrice;
    private String supplyType;
    private String tagName;
    private String ticketLabel;
    private String totalCount;

    public String getCommissionPrice() {
        return commissionPrice;
    }

    public String getCommissionRate() {
        return commissionRate;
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

    public String getGoodStatus() {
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

    public String getId() {
        return id;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLimitFlag() {
        return limitFlag;
    }

    public int getMainStatus() {
        return mainStatus;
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

    public String getSaleNum() {
        return saleNum;
    }

    public String getSingleMinNum() {
        return singleMinNum;
    }

    public String getSoldType() {
        return soldType;
    }

    public int getSort() {
        return sort;
    }

    public int getSortBtnType() {
        return sortBtnType;
    }

    public int getStatus() {
        return status;
    }

    public String getSuggestedPrice() {
        return suggestedPrice;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTicketLabel() {
        return ticketLabel;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setCommissionPrice(String commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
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

    public void setGoodStatus(String goodStatus) {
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * setIsSelect is the only way to change isSelect, and it accepts any int, not just 0 or 1.
     */
    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLimitFlag(String limitFlag) {
        this.limitFlag = limitFlag;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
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

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public void setSingleMinNum(String singleMinNum) {
        this.singleMinNum = singleMinNum;
    }

    public void setSoldType(String soldType) {
        this.soldType = soldType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSortBtnType(int sortBtnType) {
        this.sortBtnType = sortBtnType;
    }

    /**
     * Overwrites status without any transition check, so any int, including negatives, is
     * accepted.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuggestedPrice(String suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTicketLabel(String ticketLabel) {
        this.ticketLabel = ticketLabel;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
