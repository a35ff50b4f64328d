/*
 * Holds the path of the home page's middle image.
 */
package qiso.czc.model.cn;

/**
 * 首页中部图片
 */
public class HomeCentreImg {

    public String imagePath;
}
