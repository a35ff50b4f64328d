/*
 * A click does not run the given ActionClickListener. It installs that listener on the activity's
 * actionButton, so the listener acts only on later clicks of that button.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class OrdersDetailsClickListener implements View.OnClickListener {
    final OrdersDetailsActivity ordersActivity;
    final OrdersDetailsActivity.ActionClickListener listener;

    OrdersDetailsClickListener(OrdersDetailsActivity activity, OrdersDetailsActivity.ActionClickListener li) {
        this.ordersActivity = activity;
        this.listener = li;
    }

    @Override
    public void onClick(View v) {
        ordersActivity.actionButton.setOnClickListener(listener);
    }
}
