package qiso.czc.model.cn;

/**
 * 首页轮播图
 */
public class Carousel_Advertising {

    private String flashviewImg;

    public String getFlashviewImg() {
        return flashviewImg;
    }
}
