// Stands in for the NetEase IM UIKit (the app's own version): the goods a chat is about and its two parties.
package com.netease.nim.uikit.model;

import java.io.Serializable;

public class GoodsChatDto implements Serializable {

    // Intent extra keys of the goods fields
    public static final String GOODS_ID = "goods_id";
    public static final String GOODS_IMG = "goods_img";
    public static final String GOODS_TITLE = "goods_title";
    public static final String GOODS_PRICE = "goods_price";
    public static final String GOODS_WHOLESALE_NUM = "goods_wholesale_num";
    public static final String GOODS_TYPE = "goods_type";
    public static final String GOODS_OBJECTID = "goods_objectId";

    public String goods_id;
    public String goods_img;
    public String goods_title;
    public String goods_price;
    public String goods_wholesale_num;
    public String goods_type;
    public String goods_objectId;

    public String supplierId;
    public String userId;
    public String nimId;
    public String channelId;
    public String supplierChatAccount;
    public String supplierChatName;

    private String imKillId;

    public void setImGoodsId(String goodsId) {
        this.goods_id = goodsId;
    }

    public void setIMKillId(String imKillId) {
        this.imKillId = imKillId;
    }
}
