/*
 * Dialog button handler for the refund goods list that reads the typed quantity. A value from 0 to
 * productNumber inclusive is stored as the product's selected count and the adapter is refreshed;
 * any other value shows a toast with the maximum and keeps the dialog open.
 */
package qiso.czc.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

import qiso.czc.model.cn.ReFundOrderProducts;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.NumberUtils;

class QuantityDialogListener implements DialogInterface.OnClickListener {
    final EditText editText;
    final RefundSelectGoodsAdapter.ViewHolder holder;
    final ReFundOrderProducts products;

    QuantityDialogListener(RefundSelectGoodsAdapter.ViewHolder holder, EditText editText, ReFundOrderProducts products) {
        this.holder = holder;
        this.editText = editText;
        this.products = products;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int quantity = NumberUtils.parseIntOrZero(editText.getText().toString());
        // With productNumber 5, values 0 to 5 are accepted, while 6 or -1 are rejected and the
        // toast names 5 as the maximum.
        if (quantity >= 0 && quantity <= products.productNumber) {
            dialog.dismiss();
            products.selectNumber = quantity;
            holder.adapter.notifyDataSetChanged();
        } else {
            ToastHelper.showToast("输入修改数量有误,请重新输入,最大值为" + products.productNumber);
        }

    }
}
