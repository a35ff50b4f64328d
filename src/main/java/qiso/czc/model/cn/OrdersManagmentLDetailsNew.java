/*
 * Holds one order's detail: address, ids, amounts, flags and three nested parts: group-buy data,
 * product lines and refundable products. Most amounts are strings, but orderStatus is an int and a
 * line's productPrice a double.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 订单详情
 */
public class OrdersManagmentLDetailsNew {

    public String address;
    public String consignee;
    public String mobile;
    public String crossBorderStatus;
    public String orderId;
    /** 支付单号(付款时作为 sourceId) */
    public String sourceId;
    /** 预售订单待付的尾款 */
    public String balancePayment;
    public String date;
    public String delayDelivery;
    public String earnestMoneyTotal;
    public String earnestRefundFlag;
    public String earnestSum;
    public String freight;
    public String haveImportGoods;
    public String imUserId;
    public String orderPresell;
    public String payAmount;
    public String remark;
    public String supplierId;
    public String ticketTitle;
    public String totalDuties;
    /**
     * An int here, while NewOrdersManagmentList2 and OrdersManagmentListNew hold orderStatus as a
     * String, so comparisons across them need a conversion.
     */
    public int orderStatus;
    public OrderGroupBuyDTO orderGroupBuyDTO;
    public List<OrderProductlistBean> orderProductlist;
    public List<Product> products;
    public boolean isOpen;

    public static class OrderProductlistBean {

        public String nationalFlagImage;
        public String productAttribute;
        public String productId;
        public String productImg;
        public String productName;
        public String productNumber;
        public String refundFlag;
        public String ticketTitle;
        public double productPrice;
        /**
         * Back reference to the owning order; never set by this class, so null until other code
         * assigns it.
         */
        public OrdersManagmentLDetailsNew parent;
    }

    public static class OrderGroupBuyDTO {

        public String clusterDiff;
        public String groupBuyId;
        public String groupId;
        public String groupbuyActivityEndTime;
        public String price;
    }

    public static class Product {

        public String title;
        public String orderProdId;
        /**
         * An int count, zero when the data leaves it out.
         */
        public int refundQuantity;
    }
}
