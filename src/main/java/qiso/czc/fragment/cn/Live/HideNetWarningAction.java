/*
 * A Runnable that hides the fragment's network warning text. It touches a view, so it has to run
 * on the main thread.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

class HideNetWarningAction implements Runnable {
    final AudienceDetailFragement fragment;
    HideNetWarningAction(AudienceDetailFragement fragment){
        this.fragment=fragment;
    }

    @Override
    public void run() {
        fragment.netWarningText.setVisibility(View.GONE);
    }
}
