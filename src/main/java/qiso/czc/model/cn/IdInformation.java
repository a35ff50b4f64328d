package qiso.czc.model.cn;

/**
 * 身份信息
 */
public class IdInformation {
}
