/*
 * Handler on the main looper that scrolls the fragment's grid back to its first item when message
 * 10001 arrives. Other messages are ignored.
 */
package qiso.czc.fragment.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 回到顶部：消息 10001 让资讯列表滚回第一项
 */
class InformationScrollHandler extends Handler {
    final Information_SectionFragment fragment;

    InformationScrollHandler(Information_SectionFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10001) {
            fragment.gridView.smoothScrollToPosition(0);
        }
    }
}
