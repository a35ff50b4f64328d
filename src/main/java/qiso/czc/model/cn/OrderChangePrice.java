/*
 * Holds an order's consignee, freight, mobile, id, time, total price and product lines; every
 * field is private and only has a getter.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 改价的订单
 */
public class OrderChangePrice {

    private String consignee;
    private String freight;
    private String mobile;
    private String orderId;
    private String orderTime;
    private String totalPrice;
    private List<OrderProductlist> orderProductlist;

    public String getConsignee() {
        return consignee;
    }

    public String getFreight() {
        return freight;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object; null if never
     * set.
     */
    public List<OrderProductlist> getOrderProductlist() {
        return orderProductlist;
    }

    /**
     * Per-line price and quantity are strings, so totals must be parsed out of them.
     */
    public static class OrderProductlist {
        public String orderProductId;
        public String productName;
        public String productAttribute;
        public String productPrice;
        public String productNumber;
    }
}
