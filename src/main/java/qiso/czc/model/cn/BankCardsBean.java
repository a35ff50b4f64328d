/*
 * Holds one bound bank card's bank name and card number as public strings.
 */
package qiso.czc.model.cn;

/**
 * 绑定的银行卡
 */
public class BankCardsBean {

    public String bankName;
    public String cardNo;
}
