/*
 * Opens MyMoneyBag_NewTopup_Activity on click. It reaches the host activity's context, url and
 * startActivity through the callback's activity field instead of holding the activity itself.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

class RechargeImageClickListener implements View.OnClickListener {
  final RechargeActivityCallback callback;

  RechargeImageClickListener(RechargeActivityCallback callback) {
    this.callback = callback;
  }

  @Override public void onClick(View view) {
    // The activity's url field is passed on as the homeMoney extra.
    Intent intent3 = new Intent(callback.activity.context, MyMoneyBag_NewTopup_Activity.class);
    intent3.putExtra("homeMoney", callback.activity.url);
    callback.activity.startActivity(intent3);
  }
}
