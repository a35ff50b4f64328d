/*
 * On a click, installs the given order click listener on the activity's action view; the click
 * that triggers this does not itself run that listener.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class OrdersDetailsClickBinder implements View.OnClickListener {
    final OrdersDetailsActivity activity;
    final OrdersDetailsActivity.OrderClickListener clickListener;

    OrdersDetailsClickBinder(OrdersDetailsActivity activity, OrdersDetailsActivity.OrderClickListener clickListener){
        this.activity=activity;
        this.clickListener=clickListener;
    }
    @Override
    public void onClick(View view) {
        activity.actionView.setOnClickListener(clickListener);
    }
}
