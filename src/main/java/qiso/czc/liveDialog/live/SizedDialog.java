/*
 * A Dialog that sets its window size and gravity each time show is called. width and height
 * default to 0, which means wrap content, and a gravity of 0 becomes CENTER. Both constructors set
 * the content view and also keep its first child, or the view itself when it is not a ViewGroup.
 */
package qiso.czc.liveDialog.live;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import qiso.czc.activity.czc_version10.R;

public class SizedDialog extends Dialog {
    /**
     * Uses the R.style.mdailog theme; the other constructor takes the theme as an argument.
     */
    public SizedDialog(Context context, View contentView) {
        super(context, R.style.mdailog);
        this.context = context;
        this.contentView = contentView;
        // If contentView is an empty ViewGroup, getChildAt(0) returns null, so contentChild is
        // null.
        if (contentView instanceof ViewGroup)
            contentChild = ((ViewGroup) contentView).getChildAt(0);
        else
            contentChild = contentView;
        setContentView(contentView);
    }

    public SizedDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId);
        this.context = context;
        this.contentView = contentView;
        if (contentView instanceof ViewGroup)
            contentChild = ((ViewGroup) contentView).getChildAt(0);
        else
            contentChild = contentView;
        setContentView(contentView);
    }

    protected Context context;
    public View contentView;
    protected View contentChild;
    /**
     * A public reference to this same dialog; show uses it to reach the window.
     */
    public SizedDialog self = this;
    //dialog的宽高，为0时使用自适应宽高
    public int width = 0;
    public int height = 0;
    //提供show状态的保存
    public boolean shown = false;

    protected int gravity;

    public void setGravity(int gt) {
        this.gravity = gt;
    }

    @Override
    public void show() {
        // The size is set before super.show: a width of 1080 is used as 1080 px, while 0 becomes
        // WRAP_CONTENT. A gravity left at 0 is set to CENTER and stored, so later shows keep
        // CENTER.
        Window dialogWindow = self.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ((this.width == 0) ? WindowManager.LayoutParams.WRAP_CONTENT : width);
        lp.height = (this.height == 0) ? WindowManager.LayoutParams.WRAP_CONTENT : height;
        if (this.gravity == 0) {
            this.gravity = Gravity.CENTER;
        }
        dialogWindow.setGravity(this.gravity);
        dialogWindow.setAttributes(lp);
        // shown is set to true here, and no method in this class sets it back to false.
        this.shown = true;
        super.show();
    }
}
