package qiso.czc.model.cn;

/**
 * 退款去向列表
 */
public class MoneyGo {
}
