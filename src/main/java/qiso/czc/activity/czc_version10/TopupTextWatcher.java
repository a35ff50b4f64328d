/*
 * Passes every edit of the top-up amount field to the activity's onInputChanged as a plain string.
 * It fires from onTextChanged, so the handler sees the text after each change, and the before and
 * after hooks are empty.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;

class TopupTextWatcher implements TextWatcher {
    private final MyMoneyBag_Topup_Activity topupActivity;

    TopupTextWatcher(MyMoneyBag_Topup_Activity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        topupActivity.onInputChanged(s.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
