/*
 * On finger lift, opens a bottom picker of AppConfig.priceRangeLabels, 240dp high, and hides the
 * keyboard. The choice is handled by a TurnoverTextListener.
 */
package qiso.czc.activity.czc_version10;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Arrays;

import qiso.czc.customview.widget.DialogBottomCheckOptions;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DensityConverter;

class TurnoverOptionsTouchListener implements View.OnTouchListener {
    final RegisterActivity activity;
    TurnoverOptionsTouchListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 1 is MotionEvent.ACTION_UP
        if(event.getAction() == 1) {
            DialogBottomCheckOptions options = new DialogBottomCheckOptions(DensityConverter.dip2px(this.activity.context, 240.0F), this.activity.context);
            options.setItems(Arrays.asList(AppConfig.priceRangeLabels));
            options.show();
            options.setItemSelectListener(new TurnoverTextListener(this));
            InputMethodManager inputManager = (InputMethodManager)this.activity.getSystemService("input_method");
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
