/*
 * Opens the supplier list on click. It reaches the home fragment through the CentreImageCallback
 * that attached this listener to the centre image.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.SupplierListActivity;

class SupplierListClickListener implements View.OnClickListener {
    final CentreImageCallback callback;

    SupplierListClickListener(CentreImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Both the activity started and its context come from the callback's fragment.
        callback.fragment.startActivity(new Intent(callback.fragment.getActivity(), SupplierListActivity.class));
    }
}
