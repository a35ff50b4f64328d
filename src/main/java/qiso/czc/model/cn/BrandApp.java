/*
 * Flat record of a collected brand; goodsQuantity is a String, so counting with it needs parsing
 * first.
 */
package qiso.czc.model.cn;

/**
 * 收藏的品牌
 */
public class BrandApp {

    public boolean approve;
    public String brandCompanyId;
    public String brandName;
    public String companyId;
    public String companyName;
    public String goodsQuantity;
    public String logoImg;
}
