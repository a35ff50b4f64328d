package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;

class MoneyTextWatcher implements TextWatcher {
    final MyMoney_Ps_Activity activity;

    MoneyTextWatcher(MyMoney_Ps_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete icon is shown only while the field has text. 4 is INVISIBLE, so the icon
        // keeps its space when hidden.
        if (s.length() > 0) {
            this.activity.moneyDeleteIcon.setVisibility(0);
        } else {
            this.activity.moneyDeleteIcon.setVisibility(4);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
