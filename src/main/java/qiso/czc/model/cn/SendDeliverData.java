package qiso.czc.model.cn;

/**
 * 发货结果
 */
public class SendDeliverData {
}
