/*
 * Opens the order management screen with kind "Franchisee" when UserFragment.isSupplierMode is
 * true and "Suppliers" when it is false; the static flag is read at the moment of the click.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Orders_Management_NewActivity;

/**
 * Opens the order list: bought orders in store mode, sold orders otherwise.
 */
class OrderManagementClickListener implements View.OnClickListener {
    final UserFragment fragment;

    OrderManagementClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), Orders_Management_NewActivity.class);
        intent.putExtra("kind", UserFragment.isSupplierMode ? "Franchisee" : "Suppliers");
        fragment.startActivity(intent);
    }
}
