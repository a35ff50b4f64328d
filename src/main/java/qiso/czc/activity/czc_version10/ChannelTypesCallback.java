/*
 * Rebuilds the shop-type map on the login-completion screen from a server reply. It finds the
 * category id of the channel named "内衣", then keeps only the shop types under that channel,
 * mapping display name to type code.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import api.callback.DialogCallback;
import qiso.czc.model.cn.Channels;
import qiso.czc.model.cn.ChannelsAndShopTypes;
import qiso.czc.model.cn.PrimaryBusiness;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 渠道类型回调
 */
class ChannelTypesCallback extends DialogCallback<ChannelsAndShopTypes> {
    final LoginPerfectActivity message;

    ChannelTypesCallback(LoginPerfectActivity message, Context context, Class clazz) {
        super(context, clazz);
        this.message = message;
    }

    @Override
    public void onSuccess(ChannelsAndShopTypes channelsAndShopTypes, okhttp3.Call call, okhttp3.Response response) {
        // A null body is treated as a server error: a toast is shown and the screen closes.
        if (channelsAndShopTypes == null) {
            ImageLoaderApplication.showToast("服务器发生错误");
            message.finish();
            return;
        }

        List<Channels> shopTypes = channelsAndShopTypes.getShopTypes();

        // If no channel carries that name, this stays an empty string, and only shop types whose
        // channel id is also empty get into the map.
        String channelId = "";
        List<PrimaryBusiness> channels = channelsAndShopTypes.getChannels();
        // If several channels have that name, the last one in the list wins.
        for (PrimaryBusiness businessPo : channels) {
            String status = businessPo.getCategoryName();
            if (status != null && status.equals("内衣")) {
                channelId = businessPo.getCategoryId();
            }
        }

        /**
         * 清空原有的店铺类型
         */
        message.shopTypeMap.clear();

        /**
         * 加入当前渠道的店铺类型
         */
        for (Channels channels1 : shopTypes) {
            // Names are map keys, so when two types share a name only the later type code is kept.
            if (channels1.getChannelId().equals(channelId)) {
                message.shopTypeMap.put(channels1.getShopTypeName(), channels1.getShopType());
            }
        }
    }
}
