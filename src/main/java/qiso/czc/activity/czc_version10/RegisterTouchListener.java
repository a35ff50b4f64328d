/*
 * On finger lift over the view it is attached to, opens a DialogBottomCheckOptions dialog listing
 * AppConfig.locationLabels, wires LocationSelectListener to it and hides the soft keyboard for
 * that view's window.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Arrays;

import qiso.czc.customview.widget.DialogBottomCheckOptions;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DensityConverter;

class RegisterTouchListener implements View.OnTouchListener{
    final RegisterActivity activity;

    RegisterTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A new dialog is built on every lift, sized from 240 dp converted to pixels for the
            // activity's context.
            DialogBottomCheckOptions chooselocationDialog = new DialogBottomCheckOptions(DensityConverter.dip2px(this.activity.context, 240.0F), this.activity.context);
            chooselocationDialog.setItems(Arrays.asList(AppConfig.locationLabels));
            chooselocationDialog.show();
            // The selection listener receives this touch listener, through which it can reach the
            // owning RegisterActivity.
            chooselocationDialog.setItemSelectListener(new LocationSelectListener(this));
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
