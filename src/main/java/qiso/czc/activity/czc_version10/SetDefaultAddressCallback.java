/*
 * After a successful save request, broadcasts the Address_ManageActivity_Update action with Update
 * set to true, then closes the address editor.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.ProgressStringCallback;

/**
 * 地址编辑-保存(1)
 */

class SetDefaultAddressCallback extends ProgressStringCallback {
    final Address_EditActivity activity;

    SetDefaultAddressCallback(Address_EditActivity address_EditActivity, Context context) {
        super(context);
        this.activity = address_EditActivity;
    }

    @Override
    public void onSuccess(String str, Call call, Response response) {
        Intent intent = new Intent();
        intent.setAction("Address_ManageActivity_Update");
        intent.putExtra("Update", true);
        // Sent before finish, while the activity whose context sends it is still alive.
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }
}
