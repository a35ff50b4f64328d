/*
 * An order awaiting review, with its id, time and the items in it.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 待评价订单
 */
public class EvaluationList {

    private String orderId;
    private String orderTime;
    /**
     * Public, while orderId and orderTime are private with getters; each item's isEvaluated is a
     * String, so compare it with equals("1"), not ==.
     */
    public List<Item> items;

    /**
     * 订单里的一件商品; isEvaluated "1" 已评价
     */
    public static class Item {

        public String productId;
        public String productName;
        public String productImg;
        public String isEvaluated;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
