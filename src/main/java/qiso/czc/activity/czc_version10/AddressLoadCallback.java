/*
 * On a successful request, shows the address list view and refills the activity's address list
 * through loadAddresses.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import api.callback.ProgressStringCallback;

class AddressLoadCallback extends ProgressStringCallback {

    AddressLoadCallback(Address_ManageActivity address_ManageActivity, Context c) {
        super(c);
        this.activity=address_ManageActivity;
    }

    private final Address_ManageActivity activity;


    @Override
    public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
        this.activity.listView.setVisibility(View.VISIBLE);
        // The list is emptied before loadAddresses runs, so that call starts from an empty address
        // list.
        this.activity.addresses.clear();

        this.activity.loadAddresses();
    }

}
