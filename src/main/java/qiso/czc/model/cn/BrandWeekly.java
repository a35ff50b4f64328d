/*
 * Ties a brand company id and an H5 page string to a Goods list.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 品牌周刊
 */
public class BrandWeekly {

    public List<Goods> products;
    public String brandCompanyId;
    public String bigBrandH5;
}
