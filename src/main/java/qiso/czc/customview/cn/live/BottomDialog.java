/*
 * Base for dialogs laid out full-width at the bottom of the screen. Both setContentView overloads
 * set the content first and then write width, height and gravity into the window attributes.
 */
package qiso.czc.customview.cn.live;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BottomDialog extends Dialog {

    int dialogHeight;
    public OnResultListener listener;

    protected BottomDialog(Context context) {
        super(context);
    }

    private void applyWindowParams() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        // Read when setContentView runs, so dialogHeight must be set before then; a later change
        // is not applied.
        params.height = dialogHeight;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        applyWindowParams();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        applyWindowParams();
    }

    public interface OnResultListener {
        void onResult(int code, String data, int id);
    }
}
