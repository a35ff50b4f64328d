/*
 * Returns the tapped address to the calling screen. The row is marked selected in the adapter, its
 * id, name, phone and address text are packed into a Bundle, and the activity finishes with result
 * code 1001.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AddressSelectItemClickListener implements AdapterView.OnItemClickListener{

    final Address_SelectActivity activity;

    AddressSelectItemClickListener(Address_SelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.addressAdapter.setSelectedPosition(position);
        activity.addressAdapter.notifyDataSetChanged();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // toString is called on each of these four values, so every row must hold a non-null value
        // under all four keys.
        bundle.putString("addressId", activity.addressList.get(position).get("address_Id").toString());
        bundle.putString("name", activity.addressList.get(position).get("text").toString());
        bundle.putString("phone", activity.addressList.get(position).get("phonetext").toString());
        bundle.putString("address", activity.addressList.get(position).get("addresstext").toString());
        intent.putExtras(bundle);
        activity.setResult(1001, intent);
        activity.finish();
    }
}
