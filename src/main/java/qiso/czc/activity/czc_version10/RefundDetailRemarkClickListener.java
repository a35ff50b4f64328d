/*
 * Opens the refund remark editor by passing the activity's context and refundInfo to
 * MyRefundRemarkActivity.start. refundInfo is read at click time, so the value loaded last is
 * sent.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * 我的退款--退款详情--修改备注
 */

class RefundDetailRemarkClickListener implements View.OnClickListener {
    final MyRefundDetailActivity activity;

    RefundDetailRemarkClickListener(MyRefundDetailActivity myRefundDetailActivity) {
        this.activity = myRefundDetailActivity;
    }

    @Override
    public void onClick(View view) {
        MyRefundRemarkActivity.start(this.activity.context, this.activity.refundInfo);
    }
}
