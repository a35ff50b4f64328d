/*
 * Minimal goods card with an id, name, image and a String minimum price.
 */
package qiso.czc.model.cn;

/**
 * 商品列表(旧首页)
 */
public class Commodity {
    public String goodsId;
    public String goodsName;
    public String goodsImg;
    public String minPrice;
}
