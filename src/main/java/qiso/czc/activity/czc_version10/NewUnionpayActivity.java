/*
 * Sets no layout of its own. onCreate starts the UnionPay payment activity with the transaction
 * number from the Unionpay extra, and onActivityResult turns the pay_result extra into a toast and
 * opens Orders_Management_NewActivity with kind "Franchisee" and a sign value.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import qiso.czc.utils.common.ToastHelper;

/**
 * 银联支付: 用服务器给的交易流水号(Unionpay)调起银联控件, 按 pay_result 转到订单列表
 */
public class NewUnionpayActivity extends ActivityBase {

    /**
     * 银联控件的环境, "00" 为正式环境
     */
    static final String MODE = "00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tn = getIntent().getStringExtra("Unionpay");
        UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, tn, MODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent gives a null result, which is handled as a cancel.
        String result = data == null ? null : data.getStringExtra("pay_result");
        Intent intent = new Intent(context, Orders_Management_NewActivity.class);
        intent.putExtra("kind", "Franchisee");
        // Results are compared ignoring case. Only a success can send sign 3, and only when
        // My_orderActivity.presellSignFlag is false; fail, cancel and any other value all send 1.
        if ("success".equalsIgnoreCase(result)) {
            ToastHelper.showToast(context, "支付成功");
            intent.putExtra("sign", My_orderActivity.presellSignFlag ? 1 : 3);
        } else if ("fail".equalsIgnoreCase(result)) {
            ToastHelper.showToast(context, "支付失败");
            intent.putExtra("sign", 1);
        } else {
            ToastHelper.showToast(context, "你已取消支付");
            intent.putExtra("sign", 1);
        }
        startActivity(intent);
        // Finishing here means Back from the order list does not return to this activity.
        finish();
    }
}
