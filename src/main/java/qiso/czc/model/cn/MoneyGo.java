/*
 * One refund record: method, date and fee, all kept as strings.
 */
package qiso.czc.model.cn;

/**
 * 退款去向列表
 */
public class MoneyGo {

    public String refundMethod;
    public String refundDate;
    public String refundFee;
}
