/*
 * Holds base shop entries, each with a store name, a type name and a ShopTypeBean whose context
 * lists strings.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 零售商店铺信息（店铺名、店铺类型及可选类型）
 */
public class ShopInfo {
    public List<BaseShopInfoBean> baseShopInfo;

    public static class BaseShopInfoBean {
        public String storeName;
        public String shopTypeName;
        public ShopTypeBean shopType;
    }

    public static class ShopTypeBean {
        // 可选的店铺类型
        public List<String> context;
    }
}
