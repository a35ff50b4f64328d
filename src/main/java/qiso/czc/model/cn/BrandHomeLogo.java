/*
 * Holds the two large logo image strings for a brand home page.
 */
package qiso.czc.model.cn;

/**
 * 品牌首页的大图
 */
public class BrandHomeLogo {

    public String bigBrandLogo;
    public String highBrandLogo;
}
