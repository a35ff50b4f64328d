/*
 * Fills the store information screen from a StoreMessage response: the logo image, the user name,
 * the store name, a joined address and the phone number.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.StoreMessage;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ImageOptions;

/**
 * 店铺（公司）信息：logo、用户名、名称、地址、介绍人电话。
 */
class CompanyMessCallback extends DialogCallback<StoreMessage> {
    final User_Set_Store_InformationActivity activity;

    CompanyMessCallback(User_Set_Store_InformationActivity activity, Context context, Class<StoreMessage> cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(StoreMessage message, Call call, Response response) {
        // A null response returns early and leaves every field as it was.
        if (message == null) {
            return;
        }
        // The logo loads only for a non-empty URL. The same portrait icon is shown while it loads
        // and if loading fails.
        if (message.userImg != null && !message.userImg.equals("")) {
            ImageOptions options = new ImageOptions();
            options.setErrorRes(R.mipmap.myportraiticon);
            options.setLoadingRes(R.mipmap.myportraiticon);
            ImageLoaderApplication.getImageLoader().loadUrl(activity.storeLogo, message.userImg, options, ImageView.ScaleType.CENTER_CROP);
        }
        ((TextView) activity.findViewById(R.id.user_set_user_name)).setText(message.userName);
        activity.storeNameView.setText(message.name);
        // The four parts are joined with no separator, and missing parts add nothing. For example,
        // a null city gives province, then area, then address.
        activity.storeAddressView.setText(join(message.province) + join(message.city) + join(message.area) + join(message.address));
        ((TextView) activity.findViewById(R.id.user_set_store_acreage)).setText(message.phone);
    }

    /**
     * Turns null into an empty string so the concatenation never shows the word null.
     */
    private String join(String part) {
        return part == null ? "" : part;
    }
}
