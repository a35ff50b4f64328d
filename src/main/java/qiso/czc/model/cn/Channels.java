/*
 * A channel's shop type: channel id, type code, type name and type id, all private strings with
 * getters only and no setters.
 */
package qiso.czc.model.cn;

/**
 * 频道的店铺类型
 */
public class Channels {

    private String channelId;
    private String shopType;
    private String shopTypeName;
    private String shopTypeId;

    public String getChannelId() {
        return channelId;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public String getShopTypeId() {
        return shopTypeId;
    }
}
