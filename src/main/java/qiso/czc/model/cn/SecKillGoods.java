package qiso.czc.model.cn;

/**
 * 秒杀商品
 */
public class SecKillGoods {
}
