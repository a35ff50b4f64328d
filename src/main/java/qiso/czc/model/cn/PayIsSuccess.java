/*
 * Holds a single payParam string, null until it is set.
 */
package qiso.czc.model.cn;

/**
 * 支付参数
 */
public class PayIsSuccess {

    public String payParam;
}
