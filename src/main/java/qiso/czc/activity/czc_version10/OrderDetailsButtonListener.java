/*
 * On click, installs the held ActionClickListener on the activity's action button; this click runs
 * no action itself, so the listener only acts on later taps of that button.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class OrderDetailsButtonListener implements View.OnClickListener {
  final Orders_Details_Activity activity;

  final Orders_Details_Activity.ActionClickListener listener;

  OrderDetailsButtonListener(Orders_Details_Activity activity, Orders_Details_Activity.ActionClickListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    activity.actionButton.setOnClickListener(listener);
  }
}
