/*
 * When a touch on the region field is released, opens the region picker dialog and hides the soft
 * keyboard. The dialog is built only the first time.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import qiso.czc.customview.widget.DialogHelper;

/**
 * 键盘隐藏触摸监听器
 */
class KeyboardHideTouchListener implements View.OnTouchListener {
    final Address_IncreasedActivity v;

    KeyboardHideTouchListener(Address_IncreasedActivity v) {
        this.v = v;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP acts, so a tap opens the dialog once instead of on every down and move
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 首次触摸时创建地区选择对话框
            if (v.regionPopup == null) {
                v.regionPopup = new DialogHelper(v.context);
                // showAreas runs only when the dialog is created. Later taps reuse the same dialog
                // with whatever state it holds.
                v.regionPopup.showAreas(v.regionEdit, 1);
            }
            v.regionPopup.show();

            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager) v.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
