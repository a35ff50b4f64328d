/*
 * Consumes the Back key-down event by returning true while the owning activity's forceFlag equals
 * "1". Every other key, action or flag value returns false, so the dialog's default handling runs.
 */
package qiso.czc.activity.czc_version10;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    final DialogOwner owner;

    DialogBackKeyListener(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
            if (this.owner.activity.forceFlag.equals("1")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false; //默认返回 false
        }
    }
}
