package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import qiso.czc.customview.widget.DialogHelper;

/**
 * Touching the region field opens the province/city/county picker (made once; level 2: it posts
 * the ids the form sends) and hides the keyboard.
 */
class AddressEditTouchListener implements View.OnTouchListener {
    final ChangeAddressDetailsActivity activity;

    AddressEditTouchListener(ChangeAddressDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activity.areaPicker == null) {
                activity.areaPicker = new DialogHelper(activity.context);
                activity.areaPicker.showAreas(activity.areaEdit, 2);
            }
            activity.areaPicker.show();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }
}
