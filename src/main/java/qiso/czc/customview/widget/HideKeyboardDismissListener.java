/*
 * Closes a DialogHelper's dialog after hiding the soft keyboard.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardDismissListener implements View.OnClickListener {
    final DialogHelper dialog;
    final Context context;

    HideKeyboardDismissListener(DialogHelper dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden through the edit text's window token before dismissal, while that
        // view is still attached; flag 0 requests no extra hide options.
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(dialog.editText.getWindowToken(), 0);
        dialog.dialog.dismiss();
    }
}
