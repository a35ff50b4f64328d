/*
 * Message dialog with a cancel and a confirm button on a full-screen transparent window laid out
 * in onCreate. Each show variant looks up its views, sets the message and wires the buttons:
 * cancel runs the optional CancelCallback and then dismisses, while confirm runs only the caller's
 * listener and leaves dismissing to it. The views come from the layout set in onCreate, so these
 * methods are meant to run after the dialog has been created, for example after show().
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
import android.widget.Button;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;

/**
 *
 * 自定义提示信息的dialog
 *
 * */

public class ToastDialog extends Dialog implements View.OnClickListener {



    private View.OnClickListener sureListener;

    private Context context;



    private TextView titleText;
    private CancelCallback cancelCallback;
    private Button cancelButton;
    private Button sureButton;

    public interface CancelCallback{

        void onCancel();
    }

    /**
     * Touching outside does not close the dialog but the back key does, and that path never
     * reaches cancelCallback.
     */
    public ToastDialog(Context context) {

        super(context, R.style.MyDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }
    @Override
    public void onClick(View v) {

        // Both known ids just dismiss, and any other view is ignored.
        switch (v.getId()) {

            case R.id.custom_amount_cancel_btn:
                dismiss();

                break;
            case R.id.custom_amount_sure_btn:
                dismiss();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //注意此处 容易遗漏
        setContentView(R.layout.item_public_tost);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.format = PixelFormat.TRANSPARENT;
        //获取屏幕显示参数
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //设置宽高
        layoutParams.width = dm.widthPixels;
        // Sizing the window to the full display in pixels lets the layout fill the screen instead
        // of the default dialog width.
        layoutParams.height = dm.heightPixels;
        //将属性设置给窗体
        window.setAttributes(layoutParams);
    }





    public void show(String msg, View.OnClickListener listener) {

        sureListener = listener;
        titleText = (TextView) findViewById(R.id.tvTostTitle);

        cancelButton = (Button) findViewById(R.id.btTostCancel);
        cancelButton.setOnClickListener(view->{


            if(cancelCallback!=null)
                cancelCallback.onCancel();
            dismiss();
        });

        sureButton = (Button) findViewById(R.id.btTostSure);
        // The confirm listener is the caller's own, so it must dismiss the dialog itself if that
        // is wanted; a null listener leaves the button with no click handler.
        sureButton.setOnClickListener(sureListener);
                titleText.setText(msg);



    }

    /**
     * cancelTxt 取消的文案
     * sureTxt  确定的文案
     * */
    public void showWithButtons(String txt,String cancelTxt,String sureTxt,boolean enableCancel,boolean enableSure,View.OnClickListener listener){



        sureListener = listener;
        titleText = (TextView) findViewById(R.id.tvTostTitle);

        cancelButton = (Button) findViewById(R.id.btTostCancel);
        cancelButton.setText(cancelTxt);
        cancelButton.setOnClickListener(view->{


            if(cancelCallback!=null)
                cancelCallback.onCancel();
            dismiss();
        });

        sureButton = (Button) findViewById(R.id.btTostSure);
        sureButton.setText(sureTxt);
        sureButton.setOnClickListener(sureListener);
        titleText.setText(txt);

        // Buttons are only ever hidden here and never made visible again, so a hidden button stays
        // hidden for later show calls on the same instance.
        if(!enableCancel){

            cancelButton.setVisibility(View.GONE);
        }

        if(!enableSure){

            sureButton.setVisibility(View.GONE);
        }


    }
    /**
     * Works like show but with custom button labels; both buttons keep whatever visibility an
     * earlier showWithButtons call left.
     */
    public void showWithButtonTexts(String msg,String cancelBtnTxt,String sureBtnTxt, View.OnClickListener listener) {

        sureListener = listener;
        titleText = (TextView) findViewById(R.id.tvTostTitle);

        cancelButton = (Button) findViewById(R.id.btTostCancel);
        cancelButton.setText(cancelBtnTxt);
        cancelButton.setOnClickListener(view->{

            if(cancelCallback!=null)
            cancelCallback.onCancel();
            dismiss();
        });

        sureButton = (Button) findViewById(R.id.btTostSure);
        sureButton.setText(sureBtnTxt);
        sureButton.setOnClickListener(sureListener);
        titleText.setText(msg);

    }
}
