/*
 * Click handler for the channel bar. Each click asks the NewHomeFragment it was built with to
 * switch into channel mode.
 */
package qiso.czc.fragment.home;

import android.view.View;

/**
 * 频道栏：进入频道选择
 */
class ChannelClickListener implements View.OnClickListener {
    final NewHomeFragment fragment;

    ChannelClickListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.switchToChannelMode();
    }
}
