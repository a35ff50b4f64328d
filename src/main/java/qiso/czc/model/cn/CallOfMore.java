/*
 * Holds the products of an order for reordering; each entry's number and price are Strings, so
 * quantity or total maths needs parsing first.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 再来一单
 */
public class CallOfMore {

    public List<PurchaseProductsBean> purchaseProducts;

    public static class PurchaseProductsBean {

        public String color;
        public String goodsId;
        public String productNumber;
        public String productPrice;
        public String secondsId;
        public String size;
    }
}
