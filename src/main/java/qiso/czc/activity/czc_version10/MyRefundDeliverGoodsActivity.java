/*
 * Sends the return shipment for a refund. onCreate loads the courier list into the spinner behind
 * a hint row. onClick checks the chosen courier and the tracking number, then posts both with the
 * orderId extra to the sendGoods endpoint.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import api.ApiConfig;
import api.callback.DialogCallback;
import qiso.czc.adapter.ExpressAdapter;
import qiso.czc.model.cn.ExpressInfoList;
import qiso.czc.utils.common.ToastHelper;

/**
 * 退款单发货 (extras orderId): 选快递公司, 填运单号后发货, 成功后 EventMessage(4)
 */
public class MyRefundDeliverGoodsActivity extends ActivityBase {

    @Bind(R.id.refund_deliver_spinner)
    AppCompatSpinner expressSpinner;
    @Bind(R.id.refund_deliver_number)
    EditText deliveryNumberEdit;

    /**
     * Index 0 is the hint row with an empty expressId; real couriers follow from index 1.
     */
    final List<ExpressInfoList.ExpressInfo> expressInfos = new ArrayList<>();
    /**
     * Spinner index into expressInfos; 0 means the hint is still showing.
     */
    int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund_deliver_goods);
        ButterKnife.bind(this);
        setTitle("发货");
        c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "v_3_2/express/expressInfos");
        ((c.b.a.e.h) request).a(new DialogCallback<ExpressInfoList>(context, ExpressInfoList.class) {
            @Override
            public void onSuccess(ExpressInfoList expressInfoList, okhttp3.Call call, okhttp3.Response response) {
                // With no list in the reply, the spinner gets no adapter and submit keeps failing
                // the courier check.
                if (expressInfoList == null || expressInfoList.expressInfos == null) {
                    return;
                }
                ExpressInfoList.ExpressInfo hint = new ExpressInfoList.ExpressInfo();
                hint.expressId = "";
                hint.expressCompany = "请选择快递公司";
                expressInfos.add(hint);
                expressInfos.addAll(expressInfoList.expressInfos);
                // names matches expressInfos one to one, so a spinner position indexes
                // expressInfos directly.
                List<String> names = new ArrayList<>();
                for (ExpressInfoList.ExpressInfo info : expressInfos) {
                    names.add(info.expressCompany);
                }
                expressSpinner.setAdapter(new ExpressAdapter(context, names));
                expressSpinner.setOnItemSelectedListener(new RefundDeliverSpinnerListener(MyRefundDeliverGoodsActivity.this));
            }
        });
    }

    /**
     * 提交发货
     */
    void onClick() {
        String deliveryId = deliveryNumberEdit.getText().toString().trim();
        // Position 0 (the hint) and any index past the list are rejected, including everything
        // while the list is still empty. Example: the hint plus 3 couriers gives size 4, so
        // positions 1 to 3 pass.
        if (selectedPosition <= 0 || selectedPosition >= expressInfos.size()) {
            ToastHelper.showToast("请选择快递公司");
            return;
        }
        // The tracking number is trimmed first, so a number of only spaces counts as empty.
        if (deliveryId.length() == 0) {
            ToastHelper.showToast("请填写运单号");
            return;
        }
        c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "v_3_2/refund/sendGoods");
        request.b("orderId", getIntent().getStringExtra("orderId"));
        // The chosen courier's expressId is sent, not its name.
        request.b("expressId", expressInfos.get(selectedPosition).expressId);
        request.b("deliveryId", deliveryId);
        ((c.b.a.e.h) request).a(new RefundDeliverSuccessCallback(this, context, String.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
