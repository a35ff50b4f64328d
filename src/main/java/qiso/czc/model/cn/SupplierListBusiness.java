/*
 * Holds a single categoryName string, null until it is set.
 */
package qiso.czc.model.cn;

/**
 * 供应商的主营分类
 */
public class SupplierListBusiness {

    public String categoryName;
}
