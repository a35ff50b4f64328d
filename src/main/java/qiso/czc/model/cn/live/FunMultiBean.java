package qiso.czc.model.cn.live;

/**
 * 动态列表中各类数据的基类
 */
public class FunMultiBean {
}
