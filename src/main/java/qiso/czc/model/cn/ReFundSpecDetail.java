/*
 * Pairs an orderProdId with a productNumber, both held as strings.
 */
package qiso.czc.model.cn;

/**
 * 退货商品的规格
 */
public class ReFundSpecDetail {

    public String orderProdId;
    public String productNumber;
}
