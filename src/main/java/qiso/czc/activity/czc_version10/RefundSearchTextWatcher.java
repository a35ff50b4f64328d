/*
 * Shows the search box's delete button while it has text and hides it when it is empty. Typing "a"
 * shows it, and deleting that character hides it again.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RefundSearchTextWatcher implements TextWatcher {
    final MyRefundSearchActivity activity;
    RefundSearchTextWatcher(MyRefundSearchActivity refundSearchActivity) {
        this.activity = refundSearchActivity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if(text.length() > 0) {
            this.activity.searchDeleteBtn.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            this.activity.searchDeleteBtn.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
}
