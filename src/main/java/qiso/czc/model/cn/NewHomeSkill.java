/*
 * Holds one image URL; the class never assigns it, and getImgUrl only reads it.
 */
package qiso.czc.model.cn;

/**
 * 首页秒杀图
 */
public class NewHomeSkill {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
