/*
 * Click listener that calls NewRegisterTwoActivity.onButtonClick for whatever view it is attached
 * to.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class NewRegisterTwoClickListener implements View.OnClickListener {
   final NewRegisterTwoActivity activity;

   NewRegisterTwoClickListener(NewRegisterTwoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.onButtonClick();
   }
}
