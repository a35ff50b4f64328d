/*
 * Centered loading dialog that outside taps can't close, whose progress wheel is started on show
 * and stopped on dismiss by the two listeners.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import qiso.czc.activity.czc_version10.R;

public class LoadingProgressDialog extends Dialog {
    ProgressWheel progressWheel;
    private Context context;



    public LoadingProgressDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;

        // Layout and listeners are set in the constructor, so progressWheel exists before the
        // first show.
        initView();

    }

    private void initView() {

        setContentView(R.layout.dialog_myproress);


        // Called directly with true once during setup, not from a real focus change.
        onWindowFocusChanged(true);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);

       progressWheel= (ProgressWheel) findViewById(R.id.progressWheel);

        this.setOnShowListener(new ProgressDialogShowListener(this));
        this.setOnDismissListener(new ProgressDialogDismissListener(this));



    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


}
