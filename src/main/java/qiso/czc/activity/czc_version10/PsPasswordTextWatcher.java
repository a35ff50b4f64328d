/*
 * Shows the password field's delete icon while the field holds any text and hides it when it is
 * empty. Only onTextChanged acts.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PsPasswordTextWatcher implements TextWatcher {
  final MyMoney_Ps_Activity activity;

  PsPasswordTextWatcher(MyMoney_Ps_Activity activity) {
    this.activity = activity;
  }

  @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count
  ) {
    if (charSequence.length() > 0) {
      activity.psDeleteIcon.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the icon's space in the layout, so nearby views do not
      // shift when it appears or disappears.
      activity.psDeleteIcon.setVisibility(View.INVISIBLE);
    }
  }

  @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override public void afterTextChanged(Editable editable) {
  }
}
