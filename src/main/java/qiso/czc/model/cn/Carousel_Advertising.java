/*
 * One home carousel slide: its image and keyword name, both private with getters only.
 */
package qiso.czc.model.cn;

/**
 * 首页轮播图
 */
public class Carousel_Advertising {

    private String flashviewImg;
    /** 广告关键词：点击后打开的广告页按它搜索商品 */
    private String name;

    public String getFlashviewImg() {
        return flashviewImg;
    }

    public String getName() {
        return name;
    }
}
