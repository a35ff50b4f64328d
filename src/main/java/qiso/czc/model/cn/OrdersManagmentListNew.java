/*
 * Holds one order row: date, ids, expiry and amounts, a private presell value and status, and its
 * product lines.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 订单列表(售后)
 */
public class OrdersManagmentListNew {

    public String date;
    public String orderId;
    public String expireTime;
    public String sourceId;
    public String payAmount;
    public String balancePayment;
    private String orderPresell;
    public List<OrderProductlistBean> orderProductlist;
    /**
     * Private with both getter and setter, so the status can be changed in place after filling.
     */
    private String orderStatus;

    public String getOrderPresell() {
        return orderPresell;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public static class OrderProductlistBean {

        public String balancePaymentDeadline;
        public String productName;
        public String productAttribute;
        public String productNumber;
        public String productPrice;
        /**
         * Back reference to the owning order, left null by this class.
         */
        public OrdersManagmentListNew parent;
    }
}
