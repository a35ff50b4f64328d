/*
 * Prompt dialog built from values given to the constructor. onCreate writes the title, subtitle,
 * message and button text into the layout, gives the button a StatusClickListener and gives the
 * close view a DismissOnClickListener. apply() builds a request for the credit/applyGuarantee
 * address with the kept status as applyStatus, and registers an ApplyResultCallback for its
 * result.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.AppConfig;

/**
 * 支付方式不可用时的提示框; status 不是 "0" 时按钮为"申请开通"
 */
public class CouponPromptDialog extends Dialog {

    final String promptMessage;
    final String buttonMessage;
    final String status;
    final String title;
    final String subtitle;

    public CouponPromptDialog(Context context, boolean cancelable, String promptMessage, String buttonMessage, String status, String title, String subtitle) {
        super(context);
        // The flag decides whether the back key can close the dialog.
        setCancelable(cancelable);
        this.promptMessage = promptMessage;
        this.buttonMessage = buttonMessage;
        // A null status is stored as "0", so the status kept and put into applyStatus is never
        // null.
        this.status = status == null ? "0" : status;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_prompt);
        ((TextView) findViewById(R.id.coupon_prompt_title)).setText(title);
        ((TextView) findViewById(R.id.coupon_prompt_subtitle)).setText(subtitle);
        ((TextView) findViewById(R.id.coupon_prompt_message)).setText(promptMessage);
        TextView button = (TextView) findViewById(R.id.coupon_prompt_button);
        button.setText(buttonMessage);
        button.setOnClickListener(new StatusClickListener(this));
        findViewById(R.id.coupon_prompt_close).setOnClickListener(new DismissOnClickListener(this));
    }

    /**
     * 申请开通这种支付方式
     */
    void apply() {
        Map<String, String> params = new HashMap<>();
        // The status is sent as it was given to the constructor.
        params.put("applyStatus", status);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "credit/applyGuarantee");
        request.a(params);
        ((c.b.a.e.j) request).a(new ApplyResultCallback(this));
    }
}
