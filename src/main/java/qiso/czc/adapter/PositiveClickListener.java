/*
 * Click handler for a spec dialog's buttons. The positive button posts the cart adapter's spec
 * detail at the owning SpecClickListener's position. Every click, positive or not, then dismisses
 * the dialog.
 */
package qiso.czc.adapter;

import android.util.Log;
import android.view.View;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.DialogHelper;

class PositiveClickListener implements View.OnClickListener {

    final CartAdapter.SpecClickListener owner;
    final DialogHelper dialog;

    PositiveClickListener(CartAdapter.SpecClickListener specClickListener, DialogHelper dialogHelper) {
        owner = specClickListener;
        dialog = dialogHelper;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.positive_btn) {
            Log.e(CartAdapter.access$6100(), "post----");
            CartAdapter cartAdapter = owner.cartAdapter;
            cartAdapter.postSpecDetail(cartAdapter.specDetails.get(owner.position));
        }
        // Outside the if, so a tap on any other button closes the dialog without posting.
        dialog.dismiss();
    }
}
