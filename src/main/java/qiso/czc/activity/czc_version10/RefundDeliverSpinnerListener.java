/*
 * Keeps the activity's selectedPosition equal to the spinner's current choice; when the selection
 * is cleared, the last stored position stays as it was.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

class RefundDeliverSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MyRefundDeliverGoodsActivity activity;

    RefundDeliverSpinnerListener(MyRefundDeliverGoodsActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        activity.selectedPosition=position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
