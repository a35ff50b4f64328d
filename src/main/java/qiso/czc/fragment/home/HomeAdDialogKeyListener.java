/*
 * Key listener for a NewHomeFragment dialog that always returns false. No key, including back, is
 * consumed, so the dialog's default key handling always runs.
 */
package qiso.czc.fragment.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class HomeAdDialogKeyListener
        implements android.content.DialogInterface.OnKeyListener {

    final NewHomeFragment fragment;

    HomeAdDialogKeyListener(NewHomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        event.getAction();
        return false;
    }


}
