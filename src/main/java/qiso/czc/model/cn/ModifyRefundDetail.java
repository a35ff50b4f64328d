/*
 * Holds the data of a refund being modified (ids, fees, reason, status strings, images, products
 * and rdata), mostly as public fields. Only a few fields have getters, and getApplyService is the
 * only one that converts its value.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 修改退货申请详情
 *
 */
public class ModifyRefundDetail {

    public String msgDesc;
    public String orderId;
    public String productAllSize;
    public String productSize;
    public String refundFee;
    public String refundGoodsStatus;
    public String refundId;
    public String refundReasonDesc;
    public String refundReasonId;
    public String shippingStatus;
    public List<RefundImg> refundImgs;
    public List<RefundGoods> refundProds;
    public String crossBorderStatus;

    public String applyService;
    public String deliveryFee;
    public String refundDeliveryFee;

    public String duties;


    public List<Rdata> rdata;

    public List<Rdata> getRdata() {
        return rdata;
    }

    /**
     * applyService as the number the screen compares: 1 退货退款, 2 仅退款, 3 退货退款.
     */
    public int getApplyService() {
        // A null applyService gives 0; otherwise the text is parsed, so "2" gives 2. An empty or
        // non-numeric string makes Integer.parseInt throw NumberFormatException.
        return applyService == null ? 0 : Integer.parseInt(applyService);
    }

    /**
     * Returns refundReasonDesc, the text, not refundReasonId.
     */
    public String getRefundReason() {
        return refundReasonDesc;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getRefundDeliveryFee() {
        return refundDeliveryFee;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    /**
     * The products (in an order's shape: orderProdId, refundQuantity) and pictures of the refund being modified.
     */
    public static class Rdata {
        public List<OrdersManagmentLDetailsNew.Product> refundProds;
        public List<String> refundImgs;

        public List<OrdersManagmentLDetailsNew.Product> getRefundProds() {
            return refundProds;
        }

        public List<String> getRefundImgs() {
            return refundImgs;
        }
    }

    /**
     * Wraps one picture link, whereas Rdata.refundImgs keeps links as plain strings.
     */
    public static class RefundImg {
        public String imgUrl;
    }
}
