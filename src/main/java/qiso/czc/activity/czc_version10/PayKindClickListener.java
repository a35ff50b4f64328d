/*
 * Click listener for Orders_management_PayKindActivity that keeps a reference to the activity; its
 * onClick body contains no statements.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * Description:支付方式点击
 */

class  PayKindClickListener implements View.OnClickListener  { final Orders_management_PayKindActivity activity;
    PayKindClickListener(Orders_management_PayKindActivity activity) {
        this.activity = activity; }
    @Override
    public void onClick(View v) {
    }
}
