package qiso.czc.model.cn;

import java.util.List;

/**
 * 修改退货申请详情
 *
 */
public class ModifyRefundDetail {

    /**
     * Every field is public and mutable. Money values such as refundFee, deliveryFee and duties
     * are strings, and both lists stay null until assigned.
     */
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

    public static class RefundImg {
        public String imgUrl;
    }
}
