/*
 * Runs the inherited DialogHelper click handling first. Then, only when the callback's code equals
 * ErrorCodes.ADDRESS_CODE, it opens Address_ManageActivity. For every code it finishes the hosting
 * activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.constant.ErrorCodes;
import qiso.czc.customview.widget.DialogHelper;

class AddressManageDialogClickListener extends DialogHelper.DialogDismissListener {
    final MyOrderCallback holder;

    AddressManageDialogClickListener(MyOrderCallback callback, DialogHelper dialogHelper) {
        // dialogHelper.super() binds this inner-class listener to that DialogHelper instance.
        dialogHelper.super();
        this.holder = callback;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (this.holder.getCode().equals(ErrorCodes.ADDRESS_CODE)) {
            Intent intent = new Intent(this.holder.activity.context, Address_ManageActivity.class);
            this.holder.activity.startActivity(intent);
        }
        this.holder.activity.finish();
    }
}
