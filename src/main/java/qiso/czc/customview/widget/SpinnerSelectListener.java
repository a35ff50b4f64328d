/*
 * Writes the selected spinner position into the delivery dialog's position field, so the dialog
 * can later read which courier row was picked; clearing the selection leaves the field as it was.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * 记下发货对话框里选中的快递公司
 */
class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final DeliverGoodsDialog dialog;

    SpinnerSelectListener(DeliverGoodsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dialog.position = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
