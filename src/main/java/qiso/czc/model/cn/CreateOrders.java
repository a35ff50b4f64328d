/*
 * Order creation result: the pay order id and a live-session order id.
 */
package qiso.czc.model.cn;

/**
 * 下单结果
 */
public class CreateOrders {

    public String liveSessionOrderId;
    public String payOrderId;
}
