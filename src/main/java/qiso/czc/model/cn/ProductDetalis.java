/*
 * An empty outer class whose nested ReturnContextBean carries one image URL.
 */
package qiso.czc.model.cn;

/**
 * 商品详情图
 */
public class ProductDetalis {

    /**
     * 一张图; toString 给出图片地址, 图片页就用它
     */
    public static class ReturnContextBean {

        public String imgUrl;

        @Override
        public String toString() {
            // Returns null if imgUrl was never set.
            return imgUrl;
        }
    }
}
