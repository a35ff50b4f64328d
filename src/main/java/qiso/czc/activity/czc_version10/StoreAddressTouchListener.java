/*
 * When a finger lifts off the store address field, shows an area picker and hides the soft
 * keyboard. The picker is built and bound to addressEdit with mode 1 only on the first touch.
 * Later touches reshow the same instance kept in activity.loadingDialog.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import qiso.czc.customview.widget.DialogHelper;

class StoreAddressTouchListener implements View.OnTouchListener {
    final User_Set_Store_Information_addressActivity activity;

    StoreAddressTouchListener(User_Set_Store_Information_addressActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activity.loadingDialog == null) {
                // 避免重复加载
                activity.loadingDialog = new DialogHelper(activity.context);
                activity.loadingDialog.showAreas(activity.addressEdit, 1);
            }
            activity.loadingDialog.show();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Returning false lets the field's own touch handling proceed.
        return false;
    }
}
