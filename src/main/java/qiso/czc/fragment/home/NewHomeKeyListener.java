/*
 * Consumes the release of the back key while the fragment is in channel mode and has a sort popup,
 * so the popup closes and the page itself stays open.
 */
package qiso.czc.fragment.home;

import android.view.KeyEvent;
import android.view.View;

/**
 * 返回键：频道弹窗打开时先关闭弹窗
 */
class NewHomeKeyListener implements View.OnKeyListener {
    final NewHomeFragment fragment;

    NewHomeKeyListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && fragment.channelMode && fragment.sortPopup != null) {
            fragment.sortPopup.dismissPopup();
            return true;
        }
        return false;
    }
}
