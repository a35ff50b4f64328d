/*
 * Full-screen sign-in result dialog that shows the points earned and offers two actions. onCreate
 * binds the views and sets this dialog as their click listener; each click dismisses the dialog
 * and then tells the optional SignInCallback which action was chosen.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class SignInDialog extends Dialog implements View.OnClickListener{
    boolean flag;
    public TextView goHomeView;
    public TextView pointsView;
    public ImageView goImageView;
    private Context context;
    public String points;
    /**
     * Set through setCallback; may stay null, in which case clicks only dismiss.
     */
    SignInCallback callback;

    public void setCallback(SignInCallback callback) {
        this.callback = callback;
    }

    public  SignInDialog(Context context, boolean cancelable,String points) {
        super(context, R.style.MyDialog);
        this.context = context;
        // 设置点击外部不可取消
        this.flag = cancelable;
        setCanceledOnTouchOutside(false);
        // Back still cancels while outside taps don't; points is shown in the label built in
        // onCreate.
        setCancelable(true);
        this.points=points;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_dialog_go_ImageView:
                dismiss();
                // Dismissal happens before the callback, so the dialog is already closing when
                // onGoImage runs.
                if (callback != null) {
                    callback.onGoImage();
                }
                break;
            case R.id.sign_in_dialog_go_home:
               dismiss();
                if (callback != null) {
                    callback.onGoHome();
                }
                break;

        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_dialog);

        goHomeView = ButterKnife.findById(this, R.id.sign_in_dialog_go_home);
        pointsView = ButterKnife.findById(this, R.id.sign_in_dialog_points);
        goImageView=   ButterKnife.findById(this, R.id.sign_in_dialog_go_ImageView);

        goHomeView.setOnClickListener(this);
       goImageView.setOnClickListener(this);

        // The label is set once here; changing points after onCreate does not update it.
        pointsView.setText("获得"+points+"积分");
        Window popupWindow = this.getWindow();

        WindowManager.LayoutParams lp = null;

        lp = popupWindow.getAttributes();
        lp.format = PixelFormat.TRANSLUCENT;


        // The window is sized to the full display in pixels with a translucent format.
        DisplayMetrics dm =context.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;

        popupWindow.setAttributes(lp);

    }


    /**
     * Receives the choice: onGoHome for the home text, onGoImage for the image.
     */
    public interface SignInCallback {

        void onGoHome();
        void onGoImage();

    }

}
