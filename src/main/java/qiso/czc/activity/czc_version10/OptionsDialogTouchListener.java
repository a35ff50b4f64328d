/*
 * Opens a bottom option dialog of area labels when a registration field is touched, and hides the
 * soft keyboard.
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

class OptionsDialogTouchListener implements View.OnTouchListener {
    final RegisterActivity activity;

    OptionsDialogTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 1 is MotionEvent.ACTION_UP, so the dialog opens once per finished tap instead of on each
        // down or move.
        if (event.getAction() == 1) {
            // The dialog height is 240dp converted to pixels for the screen density.
            DialogBottomCheckOptions options = new DialogBottomCheckOptions(DensityConverter.dip2px(this.activity.context, 240.0F), this.activity.context);
            options.setItems(Arrays.asList(AppConfig.areaLabels));
            options.show();
            // SelectedTextCallback gets this listener, which lets it reach the activity when an
            // item is chosen.
            options.setItemSelectListener(new SelectedTextCallback(this));
            InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
