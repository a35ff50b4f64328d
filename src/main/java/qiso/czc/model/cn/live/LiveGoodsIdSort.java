/*
 * Read-only holder of one goods id string, null unless filled by reflection.
 */
package qiso.czc.model.cn.live;

/**
 * 直播间商品的排序
 */
public class LiveGoodsIdSort {

    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }
}
