/*
 * Passes every change to the amount field's text to the top-up activity as a string. The before
 * and after hooks do nothing.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    final MyMoneyBag_NewTopup_Activity activity;

    AmountTextWatcher(MyMoneyBag_NewTopup_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The text argument is the whole current field content, so onAmountInput always gets the
        // full amount and not only the changed characters.
        this.activity.onAmountInput(text.toString());
    }
}
