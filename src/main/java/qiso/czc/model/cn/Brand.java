/*
 * Read-only brand record: three private strings exposed only through getters, with no setter or
 * constructor, so this class never assigns them.
 */
package qiso.czc.model.cn;

/**
 * 品牌
 */
public class Brand {

    private String brandId;
    private String goodsImg;
    private String logoImg;

    public String getBrandId() {
        return brandId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getLogoImg() {
        return logoImg;
    }
}
