package qiso.czc.model.cn;

/**
 * 资讯消息
 */
public class TrafficAdvisory {
}
