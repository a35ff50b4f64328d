/*
 * Click handler tied to one row position of an AddressAdapter. On click it reads that row's
 * address id from the owner's list and opens the address edit screen with the id under the
 * "addreid" extra.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Address_EditActivity;
import qiso.czc.utils.common.DebugLog;

class AddressClickListener implements View.OnClickListener {
    final AddressAdapter owner;
    final int position;

    AddressClickListener(AddressAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, Address_EditActivity.class);
        intent.putExtra("addreid", owner.addresses.get(position).getId());
        DebugLog.logError("dsasdadsadsa", owner.addresses.get(position).getId());
        owner.context.startActivity(intent);
    }

}
