/*
 * On a successful store address reply, broadcasts an update and closes the address screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Company;

class StoreAddressCallback extends ListDialogCallback<Company> {

    final User_Set_Store_Information_addressActivity activity;

    StoreAddressCallback(User_Set_Store_Information_addressActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

@Override
        public void onSuccess(List<Company> list, okhttp3.Call call, okhttp3.Response response) {
            // The action "user_set_store_informationActivity" with update=true reaches any
            // receiver registered for it, and the list in the reply is not read.
            Intent intent = new Intent();
            intent.setAction("user_set_store_informationActivity");
            intent.putExtra("update", true);
            activity.sendBroadcast(intent);
            // The broadcast is sent before finish, so the receiver is notified even though this
            // screen closes.
            activity.finish();
        }
}
