/*
 * Pays an order from the wallet balance. onCreate reads sourceId and sends it to the
 * checkOrderAmount endpoint. Pressing pay sends a password-status check, and handleCheckResult
 * then either asks for the payment password or offers to set one. A finished password entry goes
 * to payByWallet. It posts sourceId with the hashed password, and on success it opens the order
 * list and closes this screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import api.callback.DialogCallback;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.customview.widget.PasswordPopup;
import qiso.czc.customview.widget.StringCallback;
import api.ApiConfig;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.Md5Utils;

/**
 * 余额支付订单: 显示应付金额 (extra sourceId), 已设支付密码时输入密码用钱包余额支付, 否则先去设置
 */
public class MyMoneyBag_Orderpay_Activity extends ActivityBase {

    @Bind(R.id.orderpay_money)
    TextView orderpayMoney;

    /**
     * Taken from the launching Intent and sent with both the amount check and the payment.
     */
    String sourceId;
    /**
     * Chooses the branch in handleCheckResult: true shows the password popup, false shows the
     * set-password dialog.
     */
    boolean checkPassed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag_orderpay);
        ButterKnife.bind(this);
        setTitle("余额支付");
        sourceId = getIntent().getStringExtra("sourceId");
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "wallet/v3/checkOrderAmount");
        request.b("sourceId", sourceId);
        ((c.b.a.e.h) request).a(new OrderPayCallback(this, context, String.class));
    }

    void handleCheckResult() {
        if (checkPassed) {
            // The popup is anchored at the bottom over orderpayMoney, and its StringCallback
            // receives the entered password.
            new PasswordPopup(context).setOnFinishInput(new StringCallback() {
                @Override
                public void onResult(String password) {
                    payByWallet(password);
                }
            }).showAtBottom(orderpayMoney);
        } else {
            DialogHelper dialogHelper = new DialogHelper(context);
            // The confirm dialog has the buttons 以后 and 设置, and its listener receives both this
            // activity and the DialogHelper.
            dialogHelper.showConfirm(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new OrderPayDialogClickListener(this, dialogHelper));
        }
    }

    void payByWallet(String password) {
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "wallet/v3/payOrder");
        request.b("sourceId", sourceId);
        // The password is sent as the md5Hex of its md5Hex, not as typed.
        request.b("password", Md5Utils.md5Hex(Md5Utils.md5Hex(password)));
        ((c.b.a.e.j) request).a(new DialogCallback<String>(context, String.class) {
            @Override
            public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
                // Only the exact string "true" counts as paid; any other body, null included,
                // shows 支付失败.
                if ("true".equals(result)) {
                    ToastHelper.showToast("支付成功");
                    // After payment the order list opens with kind Franchisee and sign 3, and
                    // finish removes this page so that Back does not return to the paid order.
                    Intent intent = new Intent(context, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    intent.putExtra("sign", 3);
                    startActivity(intent);
                    finish();
                } else {
                    ToastHelper.showToast("支付失败");
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.orderpay_commit:
                // This check uses ApiConfig.baseUrl, while the amount check and the payment use
                // AppConfig.apiBaseUrl.
                c.b.a.e.g check = c.b.a.a_2.b(ApiConfig.baseUrl + "wallet/checkPayPass");
                ((c.b.a.e.h) check).a(new PayPasswordCheckCallback(this, context, String.class));
                break;
            case R.id.orderpay_set_password:
                // Opens the password setup page directly, without the password check.
                startActivity(new Intent(context, MyMoney_Ps_Activity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound view field once the activity is gone.
        ButterKnife.unbind(this);
    }
}
