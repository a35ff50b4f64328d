package qiso.czc.model.cn;

/**
 * 商品列表(旧首页)
 */
public class Commodity {
}
