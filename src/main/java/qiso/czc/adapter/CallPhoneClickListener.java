/*
 * Dialog button handler that places a phone call to the number stored on the owning ContactHolder,
 * then closes the dialog.
 */
package qiso.czc.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPhoneClickListener implements DialogInterface.OnClickListener {
    final ContactHolder owner;

    CallPhoneClickListener(ContactHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL with a tel: URI starts the call directly, with no dialer screen, using the
        // context kept on the same holder.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.owner.holder.phone));
        this.owner.holder.context.startActivity(intent);
        dialog.dismiss();
    }
}
