/*
 * Side menu store name and store image.
 */
package qiso.czc.model.cn;

/**
 * 侧滑菜单的店铺信息
 */
public class HomeSideslip {

    public String storeName;
    public String storeImg;
}
