package qiso.czc.fragment.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NewHomeKeyListener2
        implements android.content.DialogInterface.OnKeyListener {

    final NewHomeFragment fragment;

    NewHomeKeyListener2(NewHomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns false for every key, so the dialog's own key handling always runs.
        event.getAction();
        return false;
    }


}
