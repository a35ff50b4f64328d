/*
 * Whenever the main-business popup closes, for any reason, posts a CarEvent built from an empty
 * string and 4 on the default EventBus.
 */
package qiso.czc.customview.widget;

import android.widget.PopupWindow;

import de.greenrobot.event.EventBus;

import qiso.czc.model.cn.CarEvent;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MainBusinessPopupWindow owner;

    PopupDismissListener(MainBusinessPopupWindow mainBusinessPopupWindow) {
        this.owner = mainBusinessPopupWindow;
    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().post(new CarEvent("", 4));
    }
}
