package qiso.czc.fragment.home;

import android.os.Handler;
import android.widget.PopupWindow;

import qiso.czc.utils.common.DebugLog;

class HomeDismissListener implements PopupWindow.OnDismissListener {
    final NewHomeFragment fragment;

    HomeDismissListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.crossView.close();
        // Closes crossView at once, then runs DelayedFragmentReset 300 ms later on this thread's
        // looper.
        new Handler().postDelayed(new DelayedFragmentReset(this), 300L);
        DebugLog.logError("saddsasds", "asddsdasdds2222222222");
    }
}
