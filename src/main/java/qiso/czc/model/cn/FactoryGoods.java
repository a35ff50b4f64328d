/*
 * Goods card for collections and activity pages.
 */
package qiso.czc.model.cn;

/**
 * 收藏/活动页的商品
 */
public class FactoryGoods {

    public String countryImgUrl;
    public String goodsId;
    public String goodsImg;
    public String goodsName;
    public String measurementUnit;
    public String objectId;
    public String qualityName;
    public String secondsId;
    public String singleMinNum;
    /**
     * The status, delete and supply flags are ints and minPrice is a double, so they default to 0
     * when absent rather than null.
     */
    public int goodStatus;
    public int ifDelete;
    public int supplyType;
    public double minPrice;
}
