/*
 * A Runnable that takes the fragment held by a HomeDismissListener out of channel mode. It shows
 * the channel strip again and hides the switching text.
 */
package qiso.czc.fragment.home;

import android.view.View;

class DelayedFragmentReset implements Runnable {
    final HomeDismissListener holder;

    DelayedFragmentReset(HomeDismissListener listener) {
        this.holder = listener;
    }

    @Override
    public void run() {
        this.holder.fragment.channelMode = false;
        this.holder.fragment.channelRecycler.setVisibility(View.VISIBLE);
        this.holder.fragment.switchingChannelText.setVisibility(View.GONE);
    }
}
