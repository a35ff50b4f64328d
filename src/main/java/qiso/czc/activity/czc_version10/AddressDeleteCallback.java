/*
 * On a successful delete, broadcasts the same update intent that AddAddressCallback sends and then
 * closes screens through ActivityManager. Failures are left to the superclass, since onError is
 * not overridden here.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.ProgressStringCallback;
import qiso.czc.utils.common.ActivityManager;

/**
 * 修改地址页里删除成功: 地址管理页重新加载, 修改页和它下面的地址详情页关闭
 */
class AddressDeleteCallback extends ProgressStringCallback {
    final Address_ModifyActivity activity;
    final String addressId;

    AddressDeleteCallback(Address_ModifyActivity activity, Context context, String addressId) {
        super(context);
        this.activity = activity;
        this.addressId = addressId;
    }

    @Override
    public void onSuccess(String data, Call call, Response response) {
        Intent intent = new Intent();
        intent.setAction("Address_ManageActivity_Update");
        intent.putExtra("Update", true);
        activity.sendBroadcast(intent);
        // The broadcast goes out first, while this activity is still alive to send it.
        ActivityManager.finishTop(2);
    }
}
