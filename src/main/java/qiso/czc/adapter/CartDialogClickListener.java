/*
 * Button handler for a cart confirmation dialog: the positive button removes the product at the
 * holder's position through the adapter, and any button closes the dialog.
 */
package qiso.czc.adapter;

import android.view.View;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.DialogHelper;

class CartDialogClickListener implements View.OnClickListener {
    final CartAdapter.ViewHolder holder;
    final DialogHelper dialog;

    CartDialogClickListener(CartAdapter.ViewHolder holder, DialogHelper dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View i) {
        switch (i.getId()) {
            case R.id.positive_btn:
                holder.adapter.removeProduct(holder.adapter.products.get(holder.position));
                break;
        }
        // The dialog is dismissed for every button, not only the positive one.
        dialog.dismiss();
    }
}
