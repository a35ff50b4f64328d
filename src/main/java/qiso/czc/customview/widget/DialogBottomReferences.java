/*
 * Bottom confirmation dialog that submits registration data. The four-argument constructor stores
 * the registration info, a mode flag and the shop image data, and onCreate wires both buttons to
 * onClick. The first button calls submitRegistration and then dismisses; the second only
 * dismisses. submitRegistration picks an endpoint under AppConfig.apiBaseUrl from mode, puts
 * regisInfo and shopImages into a parameter map, and hands that map and a RegisterCallback built
 * with CompletionData.class to the request objects.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;

public class DialogBottomReferences extends BaseDialog implements View.OnClickListener {

    @Bind(R.id.dialog_button_textView)
    TextView dialogButtonTextView;
    @Bind(R.id.dialog_button_button1)
    Button dialogButtonButton1;
    @Bind(R.id.dialog_button_button2)
    Button dialogButtonButton2;
    public String request;
    public String regisInfo;
    public String mode;
    public String shopImages;

    public DialogBottomReferences(int newHeight, Context context) {
        super(newHeight, context);
        initViews(this.context);
    }

    public DialogBottomReferences(Context context, String regisInfo, String mode, String shopImages) {
        // The height WRAP_CONTENT lets the dialog size itself to its content; the three fields are
        // assigned only after the delegated constructor returns.
        this(ViewGroup.LayoutParams.WRAP_CONTENT, context);
        this.regisInfo = regisInfo;
        this.mode = mode;
        this.shopImages = shopImages;
        initViews(this.context);
    }

    protected void initViews(Context context) {
        setContentView(R.layout.dialog_buttom_references);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_button_button1:
                submitRegistration();
                dismiss();
                break;
            case R.id.dialog_button_button2:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons are looked up here rather than through the binder, so click handling exists
        // only once onCreate has run, on the first show.
        dialogButtonButton1 = ButterKnife.findById(this, R.id.dialog_button_button1);
        dialogButtonButton2 = ButterKnife.findById(this, R.id.dialog_button_button2);
        dialogButtonButton1.setOnClickListener(this);
        dialogButtonButton2.setOnClickListener(this);
    }

    public void submitRegistration() {
        c.b.a.e.g requestBuilder;
        c.b.a.e.j jsonRequest;
        // A mode of "0" selects the registration endpoint and any other value selects the update
        // endpoint. mode must be non-null here, which means the four-argument constructor has to
        // be used.
        if (mode.equals("0")) {
            request = AppConfig.apiBaseUrl + "login/regisuserMD5";
        } else {
            request = AppConfig.apiBaseUrl + "login/updateRegisuserMD5";
        }
        // Parameter keys are "regis" and "shopImages"; a null regisInfo or shopImages is stored as
        // a null value.
        Map<String, String> params = new HashMap();
        params.put("regis", regisInfo);
        params.put("shopImages", shopImages);
        DebugLog.logError("asdsaadsdasdsaddaasdasdds", mode);
        requestBuilder = c.b.a.a_2.c(request);
        requestBuilder.a(params);
        jsonRequest = (c.b.a.e.j) requestBuilder;
        jsonRequest.a(new RegisterCallback(this, context, CompletionData.class));
    }
}
