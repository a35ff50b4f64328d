/*
 * Applies a choice from the supplier sort list: the tapped item's key is posted to EventBus with
 * code 3, and the popup closes.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.widget.AdapterView;

import de.greenrobot.event.EventBus;

import qiso.czc.model.cn.CarEvent;
import qiso.czc.model.cn.SupplierListSort;

class SortItemClickListener implements AdapterView.OnItemClickListener {
    final SupplierSortPopup outer;

    SortItemClickListener(final SupplierSortPopup popup) {
        outer = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String key = ((SupplierListSort) outer.suppliers.get(position)).key;
        // Tapping the key that is already active returns early, so no event is posted and the
        // popup stays open.
        if (key.equals(outer.orderKey)) {
            return;
        }
        EventBus.getDefault().post(new CarEvent(key, 3));
        outer.dismissPopup();
    }
}
