/*
 * Shows the second clear icon on the pay-password edit screen while its field holds text and hides
 * it once the field is empty; the other two callbacks do nothing.
 */
package qiso.czc.activity.czc_version10;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NewPayPasswordTextWatcher implements TextWatcher {
   final User_Set_PayPassword_Security_EditActivity activity;

   NewPayPasswordTextWatcher(User_Set_PayPassword_Security_EditActivity activity) {
      this.activity = activity;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (s.length() > 0) {
         activity.userDelete2Icon.setVisibility(View.VISIBLE);
      } else {
         // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so hiding it does not
         // move neighbouring views.
         activity.userDelete2Icon.setVisibility(View.INVISIBLE);
      }

   }

   @Override
   public void afterTextChanged(Editable s) {
   }
}
