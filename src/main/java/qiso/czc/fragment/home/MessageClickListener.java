/*
 * Click handler for the home page message icon. It opens the message centre from the activity of
 * the NewHomeFragment it was built with.
 */
package qiso.czc.fragment.home;

import android.view.View;

import qiso.czc.im.ui.activity.MessageCenterActivity;

/**
 * 首页消息图标：打开消息中心
 */
class MessageClickListener implements View.OnClickListener {
    final NewHomeFragment fragment;

    MessageClickListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MessageCenterActivity.start(fragment.getActivity());
    }
}
