/*
 * Click handler for the home news ticker that opens Information_SectionActivity. It reaches the
 * home fragment through the NewHomeInfoCallback it was built with rather than holding the fragment
 * itself.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Information_SectionActivity;

/**
 * 首页资讯滚动条：打开资讯中心
 */
class InformationSectionClickListener implements View.OnClickListener {
    final NewHomeInfoCallback callback;

    InformationSectionClickListener(NewHomeInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.homeFragment.startActivity(new Intent(callback.homeFragment.getActivity(), Information_SectionActivity.class));
    }
}
