/*
 * Opens the order details screen for the order behind one row. It passes the order's id, status
 * code, times, presale, supplier and refund flag as extras, along with the row position and the
 * adapter's status.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import qiso.czc.activity.czc_version10.OrdersDetailsActivity;
import qiso.czc.utils.common.DebugLog;

class OrderClickListener implements View.OnClickListener {
	private Intent intent;
	final NewOrdersManagmentListAdapter adapter;
	final int position;
	String orderStatus;
	String orderId;

	OrderClickListener(
			NewOrdersManagmentListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
		// Status and id are read once at construction, so the listener keeps the values the row
		// had when it was bound.
		orderStatus = this.adapter.orderProducts.get(position).parent.getOrderStatus();
		orderId = this.adapter.orderProducts.get(position).parent.orderId;
	}

	@Override
	public void onClick(View v) {
		intent = new Intent(this.adapter.context, OrdersDetailsActivity.class);
		int i = NewOrdersManagmentListAdapter.receKind;
		if (i > -1) {

			intent.putExtra("receKind", i);

		}
		// Status 2 overrides any receKind put above, because a later putExtra with the same key
		// replaces it; e.g. receKind 3 with status 2 sends receKind 1 and extra 2.
		if (orderStatus.equals("2")) {
			 intent.putExtra("receKind", 1);
		}
		// An empty status sends -2, and a non-numeric status prints the error and sends no extra;
		// a null status throws at the equals calls.
		if (orderStatus.equals("")) {
			intent.putExtra("extra", -2);
		}  else {
			try {
				intent.putExtra("extra", Integer.parseInt(orderStatus));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Log.d("1101", orderStatus);
		intent.putExtra("orderId", orderId);
		intent.putExtra("sign", "item");
		intent.putExtra("expireTime", this.adapter.orderProducts.get(position).parent.expireTime);
		intent.putExtra("dateTime", this.adapter.orderProducts.get(position).parent.date);
		intent.putExtra("orderPresell", this.adapter.orderProducts.get(position).parent.orderPresell);
		intent.putExtra("supplierId", this.adapter.orderProducts.get(position).parent.supplierId);
		intent.putExtra("refundFlag", this.adapter.orderProducts.get(position).refundFlag);
		intent.putExtra("poss", this.position);
		intent.putExtra("status", adapter.status);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(intent);
		DebugLog.logError("fsdssdsad", orderId);
	}

}
