/*
 * Click listener that holds a MessageInfoActivity and, on any click of its view, calls that
 * activity's getLayoutId.
 */
package qiso.czc.im.session.activity;

import android.view.View;

class MessageInfoSecondClickListener implements View.OnClickListener {
    final MessageInfoActivity activity;

    MessageInfoSecondClickListener(MessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getLayoutId();
    }
}
