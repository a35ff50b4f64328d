/*
 * On ACTION_UP only, passes the touched view to NewRegisterActivity.loadChannels.
 */
package qiso.czc.activity.czc_version10;

import android.view.MotionEvent;
import android.view.View;

/**
 * 主营品类输入框：抬起手指时加载品类并弹出选择框。
 */
class NewRegisterTouchListener implements View.OnTouchListener {
    final NewRegisterActivity activity;

    NewRegisterTouchListener(NewRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.loadChannels(view);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the channels are requested.
        return false;
    }
}
