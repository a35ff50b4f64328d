/*
 * Full-screen dialog where the user types an amount and submits it as a price increase for one
 * goods id. onCreate binds the input and two buttons to this dialog's onClick; the confirm button
 * sends the text through submitPrice, and IncreasePriceCallback handles the reply.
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
import android.widget.EditText;

import c.b.a.a_2;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

public class CustomAmountDialog extends Dialog implements View.OnClickListener{

    public EditText amountInput;
    public Button cancelButton;
    public Button sureButton;
    private Context context;
    boolean cancelable;
    public String goodsId;

    /**
     * Back still cancels the dialog while outside taps do not; goodsId is sent with every
     * submission.
     */
    public  CustomAmountDialog(Context context, boolean cancelable,String goodsId) {
        super(context, R.style.MyDialog);
        this.context = context;
        // 设置点击外部不可取消
        this.cancelable = cancelable;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        this.goodsId=goodsId;
    }

    /**
     * Builds the update URL from AppConfig.apiBaseUrl, puts price and goodsId into the parameter
     * map, passes the URL to a_2.c, then gives the returned object the map and the callback.
     */
    public void submitPrice(String price){
        String x = AppConfig.apiBaseUrl + "picShare/update";
        Map<String, String> map = new HashMap<>();
        map.put("increasePrice", price);
        map.put("goodsId", goodsId);
        c.b.a.e.g po = a_2.c(x);
        po.a(map);
        ((c.b.a.e.j) po).a(new IncreasePriceCallback(this, context));
    }


    @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.custom_amount_cancel_btn:
                    dismiss();
                    break;


                case R.id.custom_amount_sure_btn:
                        // An empty field only shows a toast; any other text, spaces included, is
                        // sent as typed.
                        if(amountInput.getText().toString().equals("")){
                            ToastHelper.showToast("输入不能为空");
                        }else {
                            submitPrice(amountInput.getText().toString());
                        }


                    break;

            }

        }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_amount_dialog);

        Window popupWindow = this.getWindow();
        WindowManager.LayoutParams lp = null;
        lp = popupWindow.getAttributes();
        lp.format = PixelFormat.TRANSLUCENT;
        // Width and height are set to the full display size in pixels, so the translucent window
        // covers the whole screen.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = (int) dm.widthPixels;
        lp.height = (int) dm.heightPixels;
        popupWindow.setAttributes(lp);

        amountInput= (EditText) findViewById(R.id.custom_amount_num_tx);
        cancelButton= (Button) findViewById(R.id.custom_amount_cancel_btn);
        sureButton= (Button) findViewById(R.id.custom_amount_sure_btn);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);


    }
}
