/*
 * Opens the level-1 region picker for the modify form on finger-up and hides the keyboard. The
 * picker is kept on the activity and reused on later touches.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import qiso.czc.customview.widget.DialogHelper;

/**
 * 修改地址的"省市区": 抬起手指时打开地区选择框(首次时创建), 并收起键盘
 */
class AddressRegionTouchListener implements View.OnTouchListener {
    final Address_ModifyActivity activity;

    AddressRegionTouchListener(Address_ModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // showAreas binds the picker to regionEdit only once, when the picker is first made;
            // later touches just show it again.
            if (activity.bottomDialog == null) {
                activity.bottomDialog = new DialogHelper(activity.context);
                activity.bottomDialog.showAreas(activity.regionEdit, 1);
            }
            activity.bottomDialog.show();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returning false leaves the event to the field's own touch handling.
        return false;
    }
}
