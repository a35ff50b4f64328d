/*
 * On each click, passes live type 1 and the fragment's current activity to
 * CheckStartLiveUtils.checkStartLive, using a new helper instance per click.
 */
package qiso.czc.fragment.home;

import android.view.View;

import qiso.czc.utils.common.Live.CheckStartLiveUtils;

class LiveType1ClickListener implements View.OnClickListener {
    final NewUserFragment fragment;

    LiveType1ClickListener(NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new CheckStartLiveUtils().checkStartLive(1, fragment.getActivity());
    }
}
