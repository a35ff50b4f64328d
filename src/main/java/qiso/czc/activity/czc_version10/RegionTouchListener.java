/*
 * When a finger lifts, shows the region dialog held in the activity's shared dialogHelper and
 * hides the soft keyboard for the touched view's window.
 */
package qiso.czc.activity.czc_version10;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import qiso.czc.customview.widget.DialogHelper;

/**
 * 注册页“省市区”输入框：抬起手指时打开地区选择框（首次创建）。
 */
class RegionTouchListener implements View.OnTouchListener {
    final NewOptimizeRegisterActivity activity;

    RegionTouchListener(NewOptimizeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // showAreas fills the helper only when it is first built; later taps reuse it and only
            // call show.
            if (activity.dialogHelper == null) {
                activity.dialogHelper = new DialogHelper(activity.context);
                activity.dialogHelper.showAreas(activity.regionInput, 1);
            }
            activity.dialogHelper.show();
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
