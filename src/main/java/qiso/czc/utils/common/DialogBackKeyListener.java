/*
 * Listens for keys on the owning CustomPopupWindow and closes its popup when the back key arrives,
 * consuming that event while letting all other keys pass on.
 */
package qiso.czc.utils.common;

import android.view.KeyEvent;
import android.view.View;

class DialogBackKeyListener implements  View.OnKeyListener {
    final CustomPopupWindow owner;

    DialogBackKeyListener(CustomPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK
        if(keyCode == 4) {
            this.owner.popupWindow.dismiss();
            return true;
        } else {
            return false;
        }
    }
}
