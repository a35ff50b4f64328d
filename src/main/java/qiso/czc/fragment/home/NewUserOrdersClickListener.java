/*
 * Opens order management for the user's current role, read from the static
 * NewUserFragment.isStoreMode at click time, with sign fixed at 0.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;

class NewUserOrdersClickListener implements View.OnClickListener {
    final NewUserFragment fragment;

    NewUserOrdersClickListener(NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(),
                Orders_Management_NewActivity.class);
        // Store mode sends kind Franchisee and any other state sends Suppliers. The flag is
        // shared, so a role switch changes what later clicks send.
        if (NewUserFragment.isStoreMode) {
            intent.putExtra("kind", "Franchisee");
        } else {
            intent.putExtra("kind", "Suppliers");
        }
        intent.putExtra("sign", 0);
        fragment.getContext().startActivity(intent);
    }
}
