/*
 * Holds a purchaseId and the purchaseProductId of each line in purchaseProducts.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 规格选择后的购物单
 */
public class SpecificationState {

    public String purchaseId;
    public List<PurchaseProductsBean> purchaseProducts;

    public static class PurchaseProductsBean {

        public String purchaseProductId;
    }
}
