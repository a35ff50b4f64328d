/*
 * Order-confirm goods row, Serializable; isFootShow is null until set, and isShowAll starts false.
 */
package qiso.czc.model.cn;

import java.io.Serializable;

/**
 * 确认订单页的商品行
 */
public class Goods_orderBean implements Serializable {

    public String goodsId;
    public String goodsName;
    /** 规格, 如"红色 M" */
    public String specName;
    public String productPrice;
    public String productNumber;
    public Goods_Kind isFootShow;
    public boolean isShowAll;
}
