package qiso.czc.model.cn;

/**
 * 待评价订单
 */
public class EvaluationList {

    private String orderId;
    private String orderTime;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
