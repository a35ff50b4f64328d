/*
 * Holds the product detail image URLs; the list is null until filled.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 商品详情图
 */
public class Detail_Image {

    private List<String> imageDetails;

    public List<String> getImageDetails() {
        return imageDetails;
    }
}
