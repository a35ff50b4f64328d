package qiso.czc.model.cn;

import java.io.Serializable;

/**
 * 确认订单页的商品行
 */
public class Goods_orderBean implements Serializable {

    public String goodsId;
    public Goods_Kind isFootShow;
    public boolean isShowAll;
}
