package qiso.czc.model.cn;

/**
 * 供应商店铺的新品
 */
public class CompanyNewBean {
}
