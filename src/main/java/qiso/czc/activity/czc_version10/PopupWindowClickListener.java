/*
 * Click listener holding an Orders_management_PopupWindowActivity reference; its onClick performs
 * no action at all.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class PopupWindowClickListener implements View.OnClickListener {
    final Orders_management_PopupWindowActivity activity;

    PopupWindowClickListener(Orders_management_PopupWindowActivity orders_management_popupwindowactivity) {
        activity = orders_management_popupwindowactivity;
    }

    @Override
	public void onClick(View view) {
    }
}
