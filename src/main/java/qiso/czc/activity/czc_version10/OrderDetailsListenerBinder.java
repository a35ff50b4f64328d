/*
 * Clicking the view this is attached to makes the activity's action button use the given
 * ActionClickListener from then on; nothing else happens on this click.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class OrderDetailsListenerBinder implements View.OnClickListener {
  final Orders_Details_Activity activity;

  final Orders_Details_Activity.ActionClickListener listener;

  OrderDetailsListenerBinder(Orders_Details_Activity activity, Orders_Details_Activity.ActionClickListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    activity.actionButton.setOnClickListener(listener);
  }
}
