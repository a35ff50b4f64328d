/*
 * Registration choices: channels as PrimaryBusiness entries and shop types as Channels entries,
 * both exposed as read-only lists.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 注册时的频道与店铺类型
 */
public class ChannelsAndShopTypes {

    private List<PrimaryBusiness> channels;
    private List<Channels> shopTypes;

    public List<PrimaryBusiness> getChannels() {
        return channels;
    }

    public List<Channels> getShopTypes() {
        return shopTypes;
    }
}
