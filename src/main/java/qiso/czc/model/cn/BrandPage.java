/*
 * Links a brand company id to its look image.
 */
package qiso.czc.model.cn;

/**
 * 品牌页
 */
public class BrandPage {

    public String brandCompanyId;
    public String brandLookImg;
}
