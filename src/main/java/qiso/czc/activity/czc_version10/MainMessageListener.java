package qiso.czc.activity.czc_version10;

import com.hyphenate.EMMessageListener;

/**
 * 环信消息监听 of MainActivity. The Easemob listener type declares no callback here, so it holds
 * only its screen.
 */
class MainMessageListener implements EMMessageListener {
    final MainActivity activity;

    MainMessageListener(MainActivity activity) {
        this.activity = activity;
    }
}
