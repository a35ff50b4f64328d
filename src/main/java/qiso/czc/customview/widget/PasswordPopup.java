/*
 * Bottom-anchored popup holding a PasswordView. The constructor wires its cancel and
 * forgot-password controls to listeners that receive this popup, and it sets size, focus,
 * animation and a translucent backdrop. Callers register a finished-input callback, then call
 * showAtBottom.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import qiso.czc.activity.czc_version10.R;

public class PasswordPopup extends PopupWindow {
    Context context;
    private PasswordView passwordView;
    private View contentView;

    public PasswordPopup(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_enter_password, null);
        passwordView = (PasswordView) contentView.findViewById(R.id.pwd_view);
        passwordView.getImgCancel().setOnClickListener(new PasswordCancelClickListener(this));
        passwordView.getPopuo_forget().setOnClickListener(new ForgetPasswordClickListener(this, context));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the password field inside the popup can take keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.pop_add_ainm);
        // An alpha of 0x66 over black gives an overlay of about 40% darkness.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    /**
     * Returns this so the callback setup can chain straight into showAtBottom.
     */
    public PasswordPopup setOnFinishInput(StringCallback onFinishInput) {
        passwordView.setOnFinishInput(onFinishInput);
        return this;
    }

    public void showAtBottom(View rootView) {
        this.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
