/*
 * On click, asks the activity to delete the first entry of its addressData list, so that list must
 * be non-empty at that moment or get(0) throws.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class AddressModifyClickListener implements View.OnClickListener {
    final Address_ModifyActivity activity;

    AddressModifyClickListener(Address_ModifyActivity address_ModifyActivity) {
        this.activity = address_ModifyActivity;
    }


    @Override
    public void onClick(View v) {
        this.activity.deleteAddress(this.activity.addressData.get(0));
    }
}
