/*
 * Click listener that does nothing on purpose, so a view consumes taps without any reaction from
 * the screen.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class AnchorEmptyClickListener implements View.OnClickListener {
    final AnchorActivity activity;

    AnchorEmptyClickListener(AnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //只消费点击，不做处理
    }
}
