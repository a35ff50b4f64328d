package qiso.czc.model.cn;

/**
 * 店铺地址/资料的修改结果
 */
public class Company {
}
