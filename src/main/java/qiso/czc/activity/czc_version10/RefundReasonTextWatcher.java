/*
 * Keeps a live character counter under the refund reason box. On every text change it reads the
 * edit text's current length and writes it as "N/200字", so 37 characters show "37/200字". The
 * before and after hooks do nothing.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;

class RefundReasonTextWatcher implements TextWatcher {
    final Orders_Management_Application_for_RefundActivity activity;

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    RefundReasonTextWatcher(Orders_Management_Application_for_RefundActivity orders_Management_Application_for_RefundActivity) {
        this.activity = orders_Management_Application_for_RefundActivity;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        if (this.activity.refundReasonEdit.getText().toString().length() >= 0) {
            this.activity.wordCountText.setText(this.activity.refundReasonEdit.getText().toString().length() + "/200字");
        }
    }
}
