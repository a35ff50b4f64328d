package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.SearchActivity;

/**
 * 首页搜索栏：打开搜索页
 */
class SearchLayoutClickListener implements View.OnClickListener {
    final NewHomeFragment fragment;

    SearchLayoutClickListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class));
    }
}
