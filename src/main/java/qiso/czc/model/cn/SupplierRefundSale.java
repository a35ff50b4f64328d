/*
 * Holds an order id and its refund lines, each with ids, fee and status codes as strings.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 售后单(供应商)
 */
public class SupplierRefundSale {

    public String orderId;
    public List<OrderProductlistBean> orderProductlist;

    public static class OrderProductlistBean {

        public String refundId;
        public String productName;
        public String refundFee;
        /** "1" 等待卖家处理 (未发货的订单卖家可改为发货), "4" 已退款 */
        public String refundStatus;
        /** 订单状态, "1" 待发货 */
        public String orderStatus;
        /**
         * Back reference to the owning record, never set by this class.
         */
        public SupplierRefundSale parent;
    }
}
