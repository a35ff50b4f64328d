/*
 * One refund record with date, fee and method as strings, like MoneyGo.
 */
package qiso.czc.model.cn;

/**
 * 退款去向
 */
public class WhereaboutsMoney {

    public String refundDate;
    public String refundFee;
    public String refundMethod;
}
