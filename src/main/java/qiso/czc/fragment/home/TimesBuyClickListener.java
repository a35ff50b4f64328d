/*
 * Opens TimesBuyActivity from the fragment's activity, passing "0" twice, on every click.
 */
package qiso.czc.fragment.home;

import android.view.View;

import qiso.czc.activity.czc_version10.live.TimesBuyActivity;

class TimesBuyClickListener implements View.OnClickListener{
    final NewUserFragment fragment;

    TimesBuyClickListener(NewUserFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        TimesBuyActivity.start(fragment.getActivity(),"0","0");
    }
}
