package qiso.czc.model.cn;

import java.util.List;

/**
 * 供应商列表
 */
public class SupplierList {

    public List<Datas> objects;

    public static class Datas {
        /** The supplier's user id, the shop page's companyId. */
        public String companyUserId;
        public String companyName;
        public String storeImg;
        /** Main business (category). */
        public String mainBusiness;
        public String address;
    }
}
