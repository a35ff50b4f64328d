/*
 * Dialog in which a supplier answers one trust application: onCreate titles it from the type and
 * store name, and the confirm button sends userId, applyId, type and remark to the
 * userCompanyTrusted/audit endpoint, with the reply shown as a toast. Both buttons dismiss the
 * dialog, and cancel sends nothing. The callback shows its toasts through the context passed to
 * the constructor, not through the dialog, which is already dismissed once submit returns.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import api.callback.DialogStringCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * The supplier's answer to a retailer's trust application: type "1" approves, "2" rejects, each
 * with an optional remark.
 */
public class SupplierApplyDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private final String applyId;
    private final String storeName;
    private final String type;
    private EditText remarkEdit;

    public SupplierApplyDialog(Context context, boolean cancelable, String applyId, String storeName, String type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.applyId = applyId;
        this.storeName = storeName;
        this.type = type;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_supplier_apply);
        ((TextView) findViewById(R.id.supplierApplyTitle)).setText(("1".equals(type) ? "同意" : "拒绝") + (storeName == null ? "" : storeName) + "的申请");
        remarkEdit = (EditText) findViewById(R.id.supplierApplyRemark);
        findViewById(R.id.supplierApplyCancel).setOnClickListener(this);
        findViewById(R.id.supplierApplyConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only confirm submits. submit reads the remark before the dismiss below runs for either
        // button.
        if (v.getId() == R.id.supplierApplyConfirm) {
            submit();
        }
        dismiss();
    }

    private void submit() {
        Map<String, String> params = new HashMap<>();
        // userId falls back to an empty string when preferences hold no user.
        params.put("userId", ImageLoaderApplication.getPreferences().getString("userId", ""));
        params.put("applyId", applyId);
        params.put("type", type);
        params.put("remark", remarkEdit.getText().toString());
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "userCompanyTrusted/audit");
        request.a(params);
        ((c.b.a.e.j) request).a(new DialogStringCallback(context) {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                Information_Date_Top result = new Gson().fromJson(body, Information_Date_Top.class);
                // Success means return_code "SUCCESS". A reply Gson turns into null shows the
                // generic failure text; any other failure shows the server's return_msg.
                if (result != null && "SUCCESS".equals(result.getReturn_code())) {
                    ToastHelper.showToast(context, "操作成功");
                } else {
                    ToastHelper.showToast(context, result == null ? "操作失败" : result.getReturn_msg());
                }
            }
        });
    }
}
