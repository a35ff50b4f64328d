/*
 * Posts a CarEvent with an empty key and code 4 to the default EventBus each time the popup it is
 * attached to is dismissed.
 */
package qiso.czc.customview.widget;

import android.widget.PopupWindow;

import de.greenrobot.event.EventBus;

import qiso.czc.model.cn.CarEvent;

class DismissEventListener implements PopupWindow.OnDismissListener {
    final SupplierSortPopup outer;

    DismissEventListener(final SupplierSortPopup popup) {
        outer = popup;
    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().post(new CarEvent("", 4));
    }
}
