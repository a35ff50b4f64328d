/*
 * Handles the confirm button of a DialogHelper dialog in the address editor: it runs the base
 * dismiss-listener handling, then asks the editor to delete the address whose id it currently
 * holds.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.customview.widget.DialogHelper;

/**
 * 地址编辑
 */

class AddressEditMenuClickListener extends DialogHelper.DialogDismissListener {
    final Address_EditActivity activity;

    AddressEditMenuClickListener(Address_EditActivity address_EditActivity, DialogHelper dialogHelper) {
        // DialogDismissListener is an inner class of DialogHelper, so this qualified super call
        // binds the listener to the given helper instance.
        dialogHelper.super();
        this.activity = address_EditActivity;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        this.activity.deleteAddress(this.activity.addressId);
    }
}
