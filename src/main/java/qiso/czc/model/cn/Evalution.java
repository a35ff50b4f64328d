package qiso.czc.model.cn;

/**
 * 商品评价
 */
public class Evalution {
}
