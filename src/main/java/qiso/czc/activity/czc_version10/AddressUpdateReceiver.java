/*
 * Reacts to address-change broadcasts by reloading the screen it was built for. Each constructor
 * sets exactly one target, and onReceive picks whichever is non-null.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 地址改动后重新加载: 选择地址页的列表, 或地址详情页
 */
class AddressUpdateReceiver extends BroadcastReceiver {
    final Address_SelectActivity selectActivity;
    final Address_EditActivity editActivity;

    AddressUpdateReceiver(Address_SelectActivity activity) {
        this.selectActivity = activity;
        this.editActivity = null;
    }

    AddressUpdateReceiver(Address_EditActivity activity) {
        this.selectActivity = null;
        this.editActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An absent Update extra counts as false. Only intents that carry Update = true trigger a
        // reload, as the ones AddAddressCallback and AddressDeleteCallback send do.
        if (!intent.getBooleanExtra("Update", false)) {
            return;
        }
        if (selectActivity != null) {
            selectActivity.loadAddresses();
        } else {
            editActivity.loadAddressDetail(editActivity.addressId);
        }
    }
}
