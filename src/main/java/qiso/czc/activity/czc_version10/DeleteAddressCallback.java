/*
 * Reloads the address list once a swipe delete succeeds.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.ProgressStringCallback;

/**
 * 地址管理里侧滑删除成功后重新加载列表
 */
class DeleteAddressCallback extends ProgressStringCallback {
    final Address_ManageActivity activity;

    DeleteAddressCallback(Address_ManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, Call call, Response response) {
        // The whole list is reloaded instead of one row being removed locally, so the screen shows
        // what the reload returns.
        activity.loadAddresses();
    }
}
