/*
 * Click handler for the search box on MessageClassificationFragment. Each click starts
 * SearchActivity from that fragment's activity.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.SearchActivity;

/**
 * 分类页搜索框：打开搜索页
 */
class MessageSearchClickListener implements View.OnClickListener {
    final MessageClassificationFragment fragment;

    MessageSearchClickListener(MessageClassificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class));
    }
}
