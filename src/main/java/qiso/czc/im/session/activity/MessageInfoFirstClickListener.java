/*
 * Click listener that holds a MessageInfoActivity and, on any click of its view, calls that
 * activity's initToolbar.
 */
package qiso.czc.im.session.activity;

import android.view.View;

class MessageInfoFirstClickListener implements View.OnClickListener {
    final MessageInfoActivity activity;

    MessageInfoFirstClickListener(MessageInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initToolbar();
    }
}
