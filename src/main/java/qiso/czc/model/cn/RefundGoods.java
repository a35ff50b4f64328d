/*
 * Pairs a product name with its ReFundSpecDetail lines.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 退货的商品
 */
public class RefundGoods {

    public String productName;
    public List<ReFundSpecDetail> specDetail;
}
