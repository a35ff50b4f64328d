/*
 * Stores the id of the chosen refund reason and shows its text. The dialog's item index must line
 * up with the refundReasons list.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

class RefundReasonSelectListener implements BaseDialog.ItemSelectListener {
    final MyRefundApplyActivity activity;
    RefundReasonSelectListener(MyRefundApplyActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemSelected(int select, String value) {
        activity.refundReasonId = activity.refundReasons.get(select).refundReasonId;
        activity.reasonTv.setText(value);
    }
}
