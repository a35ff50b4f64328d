/*
 * Wraps a list of ReFundOrderProducts in orderProducts, null until set.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 可退的订单商品
 */
public class OrderProductsResult {

    public List<ReFundOrderProducts> orderProducts;
}
