/*
 * Shows the area picker when areaEdit in NewRegisterTwoActivity is touched: the picker is created
 * once and bound to areaEdit, then shown, and the soft keyboard is hidden. Returning false leaves
 * the touch unconsumed, so the field's own handling still runs.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.utils.common.DebugLog;

class NewRegisterTwoTouchListener implements View.OnTouchListener {
    final NewRegisterTwoActivity activity;

    NewRegisterTwoTouchListener(NewRegisterTwoActivity newRegisterTwoActivity) {
        activity = newRegisterTwoActivity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only finger-up counts, so one tap shows the picker once rather than on both down and up.
        if(motionEvent.getAction()==MotionEvent.ACTION_UP) {
            if (activity.areaPicker == null){
                activity.areaPicker = new DialogHelper(activity.context);
                activity.areaPicker.showAreas(activity.areaEdit,1);
            }
            activity.areaPicker.show();
            DebugLog.logDebug("1101", "touch");
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
        return false;
    }
}
