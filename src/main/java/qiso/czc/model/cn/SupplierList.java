package qiso.czc.model.cn;

import java.util.List;

/**
 * 供应商列表
 */
public class SupplierList {

    public List<Datas> objects;

    public static class Datas {
    }
}
