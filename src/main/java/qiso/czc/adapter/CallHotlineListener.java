/*
 * Handles the confirm click of the hotline dialog built by ModularAdapter.showCallDialog. After
 * the base click handling it places the call directly with ACTION_CALL, but only when
 * PermissionUtils.requestCallPhonePermission returns true.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.utils.common.PermissionUtils;

class CallHotlineListener extends DialogHelper.DialogDismissListener {
    final ModularAdapter adapter;

    CallHotlineListener(ModularAdapter adapter, DialogHelper helper) {
        // This qualified superclass constructor call is needed because DialogDismissListener is an
        // inner class of DialogHelper and must be bound to that helper instance.
        helper.super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (PermissionUtils.requestCallPhonePermission(adapter.activity)) {
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:0000-00000000"));
            adapter.activity.startActivity(intent);
        }
    }
}
