/*
 * Holds one order row of a list: presell and payment amounts, ids, dates and its product lines.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 订单列表(买家)
 */
public class NewOrdersManagmentList2 {

    public String orderPresell;
    public String balancePayment;
    public String earnestMoney;
    public String orderId;
    public String sourceId;
    public String sourceOrderPayMent;
    public String date;
    public String expireTime;
    public String supplierId;
    public List<OrderProductlistBean> orderProductlist;
    /**
     * Private, unlike the other fields, and the only one with a setter, so the status can be
     * changed after the object is filled.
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

        public String productId;
        public String productName;
        public String productAttribute;
        public String productNumber;
        public String refundFlag;
        /**
         * Back reference to the owning order; the class never sets it, so it stays null until
         * other code assigns it.
         */
        public NewOrdersManagmentList2 parent;
    }
}
