/*
 * Holds a single payId string, null until it is set.
 */
package qiso.czc.model.cn;

/**
 * 充值下单结果
 */
public class PayMoneyData {

    public String payId;
}
