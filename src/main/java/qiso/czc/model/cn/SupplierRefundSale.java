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
        public SupplierRefundSale parent;
    }
}
