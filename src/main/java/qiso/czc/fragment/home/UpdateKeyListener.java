/*
 * Key listener for the update dialog. It consumes the back key's down event only when the version
 * status is "1", so that status keeps back from acting on the dialog while other statuses let it
 * through.
 */
package qiso.czc.fragment.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

import qiso.czc.model.cn.Vsion;

class UpdateKeyListener
        implements android.content.DialogInterface.OnKeyListener {
    final VersionCheckCallback owner;
    final Vsion version;

    UpdateKeyListener(VersionCheckCallback owner, Vsion vsion) {
        super();
        this.owner = owner;
        version = vsion;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return event.getAction() == 0 && keyCode == KeyEvent.KEYCODE_BACK && version.status.equals("1");
    }
}
