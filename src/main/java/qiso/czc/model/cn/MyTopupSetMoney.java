/*
 * Pairs a gift amount with the total amount, both as doubles.
 */
package qiso.czc.model.cn;

/**
 * 充值金额对应的赠送
 */
public class MyTopupSetMoney {

    public double giveMoney;
    public double totalMoney;
}
