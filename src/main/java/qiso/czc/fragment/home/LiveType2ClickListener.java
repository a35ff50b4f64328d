/*
 * Same as LiveType1ClickListener except that it passes live type 2 to
 * CheckStartLiveUtils.checkStartLive on each click.
 */
package qiso.czc.fragment.home;

import android.view.View;

import qiso.czc.utils.common.Live.CheckStartLiveUtils;

class LiveType2ClickListener implements View.OnClickListener {
    final NewUserFragment fragment;

    LiveType2ClickListener(NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new CheckStartLiveUtils().checkStartLive(2, fragment.getActivity());
    }
}
