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
        /** "1" 等待卖家处理, "4" 等待卖家发货 */
        public String refundStatus;
        public SupplierRefundSale parent;
    }
}
