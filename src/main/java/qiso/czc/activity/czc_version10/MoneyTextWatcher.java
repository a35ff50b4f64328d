package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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
        // The delete icon is shown only while the field has text. It is INVISIBLE, so the icon
        // keeps its space when hidden.
        if (s.length() > 0) {
            this.activity.moneyDeleteIcon.setVisibility(View.VISIBLE);
        } else {
            this.activity.moneyDeleteIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
