/*
 * General goods record used by many lists; most fields are public Strings with matching getters,
 * and three are private with getters only.
 */
package qiso.czc.model.cn;

/**
 * 商品
 */
public class Goods {

    public String goodsId;
    public String goodsImg;
    public String goodsName;
    /**
     * The price is text; parse it before arithmetic, and expect null when absent.
     */
    public String minPrice;
    public String supplyType;
    public String measurementUnit;
    public String singleMinNum;
    public String saleNum;
    public String qualityName;
    public String countryImgUrl;
    public String goodImg1;
    /**
     * Distinct from minPrice: names are case-sensitive, so getMinprice returns this field and
     * getMinPrice the other, and either may be set without the other.
     */
    private String minprice;
    public String objectId;
    /**
     * orderNum and quantityOrdered are private with no setter, so nothing in this class gives them
     * a value.
     */
    private String orderNum;
    private String quantityOrdered;
    public String suggestedPrice;
    public String availableStockNum;
    /**
     * Presale and sample fields follow; like the rest they are Strings, so a missing value is
     * null, not zero.
     */
    public String earnest;
    public String isActivity;
    public String minEarnestAmount;
    public String minTotalAmount;
    public String presellPayType;
    public String sampleDiscountStr;
    public String samplePrice;
    public String totalCount;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public String getSingleMinNum() {
        return singleMinNum;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getQualityName() {
        return qualityName;
    }

    public String getCountryImgUrl() {
        return countryImgUrl;
    }

    public String getGoodImg1() {
        return goodImg1;
    }

    public String getMinprice() {
        return minprice;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getQuantityOrdered() {
        return quantityOrdered;
    }
}
