package qiso.czc.model.cn;

/**
 * 下单时选中的平台券
 */
public class PlatformTicketModel {
}
