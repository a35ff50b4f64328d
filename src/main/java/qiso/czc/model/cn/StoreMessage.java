package qiso.czc.model.cn;

/**
 * 店铺信息
 */
public class StoreMessage {
}
