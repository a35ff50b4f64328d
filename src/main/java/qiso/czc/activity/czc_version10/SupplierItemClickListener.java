/*
 * Opens BusinessHomeActivity for the tapped supplier, passing its companyUserId as the companyId
 * extra.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A supplier tile opens that supplier's shop page.
 */
class SupplierItemClickListener implements AdapterView.OnItemClickListener {
    final SupplierListActivity activity;

    SupplierItemClickListener(SupplierListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, BusinessHomeActivity.class);
        // position indexes supplierList directly, so the grid must show that list in the same
        // order with no header cells.
        intent.putExtra("companyId", activity.supplierList.get(position).companyUserId);
        activity.startActivity(intent);
    }
}
