/*
 * Toggles the soft keyboard for the order inquiry screen's autoText field when the timer fires;
 * the flags are 0 for showing and HIDE_NOT_ALWAYS (2) for hiding.
 */
package qiso.czc.activity.czc_version10;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final OrderListInquireActivity activity;

    ShowKeyboardTask(OrderListInquireActivity orderListInquireActivity) {
        this.activity = orderListInquireActivity;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.activity.autoText.getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
