/*
 * One category page: its name and image plus a list of brand entries, each an Item with an id and
 * a logo.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 品类品牌页
 */
public class BrandClassifyHome {

    public List<Item> brand;
    public String categoryImg;
    public String categoryName;

    public static class Item {
        public String brandCompanyId;
        public String logoImg;
    }
}
