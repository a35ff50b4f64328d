/*
 * Rebuilds the activity's shop type map from the server reply. It first finds the channel whose
 * category name is "内衣", then keeps only shop types with that channel id, mapped from name to
 * type.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import api.callback.DialogCallback;
import qiso.czc.model.cn.Channels;
import qiso.czc.model.cn.ChannelsAndShopTypes;
import qiso.czc.model.cn.PrimaryBusiness;

class ShopTypesCallback extends DialogCallback<ChannelsAndShopTypes> {

    final LoginPerfectActivity activity;

    ShopTypesCallback(LoginPerfectActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ChannelsAndShopTypes objectData, okhttp3.Call call, okhttp3.Response response) {

        List<Channels> shopTypes = objectData.getShopTypes();
        String channelId = "";
        List<PrimaryBusiness> channels = objectData.getChannels();

        // Channels with a null name are skipped, and if several match, the last one wins. If none
        // match, channelId stays empty, so only shop types whose channel id is the empty string
        // are kept.
        for (int i = 0; i < channels.size(); i++) {

            PrimaryBusiness pb = channels.get(i);
            String cName = pb.getCategoryName();

            if (cName != null) {
                if (cName.equals("内衣")) {
                    channelId = pb.getCategoryId();
                }
            }
        }

        activity.shopTypeMap.clear();
        for (int i = 0; i < shopTypes.size(); i++) {

            Channels channel = shopTypes.get(i);
            if (channel.getChannelId().equals(channelId)) {

                activity.shopTypeMap.put(channel.getShopTypeName(), channel.getShopType());
            }

        }

    }
}
