/*
 * Holds one goods card: ids, an int supplyType, name, image, minimum price and unit.
 */
package qiso.czc.model.cn;

/**
 * 商品详情页的推荐商品
 */
public class ProductDetailsSeeMore {

    public String goodsId;
    public String objectId;
    public int supplyType;
    public String goodsName;
    public String goodsImg;
    public String minPrice;
    public String measurementUnit;
}
