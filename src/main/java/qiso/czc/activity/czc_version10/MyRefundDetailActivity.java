/*
 * Refund detail screen for one refundId. It loads the refund's detail and its allowed actions,
 * shows the detail as text, and builds one button per action name the server returns. Each button
 * name leads in onButton to a dialog, another screen or the ship section. The ship section is
 * filled by sendExpressInfo and submitted through onClick. The activity listens on EventBus from
 * onCreate to onDestroy and reloads on three event types, and orderId and refundId are shared
 * state read by several actions.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import api.ApiConfig;
import api.callback.DialogCallback;
import qiso.czc.adapter.ExpressAdapter;
import qiso.czc.event.EventMessage;
import qiso.czc.model.cn.ExpressInfoList;
import qiso.czc.model.cn.ModifyRefundDetail;
import qiso.czc.model.cn.RefundButtonList;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ToastHelper;

/**
 * 退款详情: 退款原因、金额、说明; 服务器给出的按钮决定能做的操作(撤销、修改、退货、同意、确认收货、发货、拒绝、客服介入、留言、钱款去向)
 */
public class MyRefundDetailActivity extends ActivityBase {

    /**
     * 快递公司(第 0 项是提示)
     */
    static ArrayList<ExpressInfoList.ExpressInfo> expressList = new ArrayList<>();

    @Bind(R.id.refund_detail_info)
    TextView infoText;
    @Bind(R.id.refund_detail_buttons)
    LinearLayout buttonsLayout;
    @Bind(R.id.refund_detail_deliver_layout)
    View deliverLayout;
    @Bind(R.id.refund_detail_express_spinner)
    AppCompatSpinner expressSpinner;
    @Bind(R.id.refund_detail_express_number)
    EditText expressNumberEdit;

    /**
     * Read once in onCreate from the refundId extra; it is null if the screen was started without
     * it.
     */
    String refundId;
    /**
     * 留言页要的退款单号
     */
    String refundInfo;
    /**
     * Stays empty until the detail reply arrives, so an action taken before that passes an empty
     * order id.
     */
    String orderId = "";

    /**
     * Entry point: other screens start this one with the refund id in the refundId extra.
     */
    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, MyRefundDetailActivity.class);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund_detail);
        ButterKnife.bind(this);
        setTitle("退款详情");
        refundId = getIntent().getStringExtra("refundId");
        // refundInfo is copied from refundId and is not changed anywhere in this class.
        refundInfo = refundId;
        // Registered here and unregistered in onDestroy; without the unregister the bus would keep
        // delivering to a destroyed screen.
        EventBus.getDefault().register(this);
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * 退款单有变动(撤销、同意、发货、留言…)时重新加载
     */
    public void onEventMainThread(EventMessage event) {
        // Only event types 120, 2 and 4 reload; any other type is ignored.
        if (event.type == 120 || event.type == 2 || event.type == 4) {
            loadDetail();
        }
    }

    /**
     * Sends two independent calls: refundId to refund/modifyRefundDetail, and refundId with
     * userType to refund/buttonList, whose reply goes to RefundButtonListCallback.
     */
    void loadDetail() {
        // Merchants send userType "1" and everyone else sends "0"; only the button list call
        // carries it.
        String userType = ImageLoaderApplication.isMerchant() ? "1" : "0";
        c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "v_3_2/refund/modifyRefundDetail");
        request.b("refundId", refundId);
        ((c.b.a.e.h) request).a(new DialogCallback<ModifyRefundDetail>(context, ModifyRefundDetail.class) {
            @Override
            public void onSuccess(ModifyRefundDetail detail, Call call, Response response) {
                // A null detail leaves the text and orderId as they were.
                if (detail == null) {
                    return;
                }
                orderId = detail.orderId;
                // A null msgDesc prints an empty explanation line rather than the word null.
                infoText.setText("订单号：" + detail.orderId + "\n退款状态：" + detail.refundGoodsStatus + "\n退款原因：" + detail.refundReasonDesc
                        + "\n退款金额：￥" + detail.refundFee + "\n退款说明：" + (detail.msgDesc == null ? "" : detail.msgDesc));
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("refundId", refundId);
        params.put("userType", userType);
        c.b.a.e.g buttonRequest = c.b.a.a_2.b(ApiConfig.baseUrl + "v_3_2/refund/buttonList");
        buttonRequest.a(params);
        ((c.b.a.e.h) buttonRequest).a(new RefundButtonListCallback(this, context, RefundButtonList.class));
    }

    /**
     * 每个按钮名一个按钮
     */
    void showButtons(List<String> buttonList) {
        // Clearing first stops repeated loads from stacking a second set of buttons, and the ship
        // section stays hidden until sendExpressInfo shows it again.
        buttonsLayout.removeAllViews();
        deliverLayout.setVisibility(View.GONE);
        // A null list leaves an empty button row.
        if (buttonList == null) {
            return;
        }
        // name is final, so each listener keeps the label of its own button.
        for (final String name : buttonList) {
            TextView button = new TextView(this);
            button.setText(name);
            button.setPadding(20, 10, 20, 10);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButton(name);
                }
            });
            buttonsLayout.addView(button);
        }
    }

    private void onButton(String name) {
        // Cases match the server's button labels exactly; a label with no case does nothing.
        switch (name) {
            case "撤销申请":
                new AlertDialog.Builder(this).setMessage("确定撤销退款申请吗？")
                        .setPositiveButton("确定", new RefundCancelDialogListener(this)).setNegativeButton("取消", null).show();
                break;
            case "修改申请":
                MyRefundApplyActivity.startWithRefundId(this, "修改申请", refundId, orderId);
                break;
            case "填写退货物流":
                MyReplenishDeliveryActivity.start(this, refundId);
                break;
            case "同意退款":
                new AlertDialog.Builder(this).setMessage("确定同意退款吗？")
                        .setPositiveButton("同意", new RefundDialogClickListener(this)).setNegativeButton("取消", null).show();
                break;
            case "确认收货":
                new AlertDialog.Builder(this).setMessage("确定已收到退货吗？")
                        .setPositiveButton("确定", new RefundConfirmClickListener(this)).setNegativeButton("取消", null).show();
                break;
            case "发货":
                // The ship action first fetches the express company list, and that reply goes to
                // MyRefundExpressCallback.
                c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "v_3_2/express/expressInfos");
                ((c.b.a.e.h) request).a(new MyRefundExpressCallback(this, context, ExpressInfoList.class));
                break;
            case "拒绝退款":
                MyRefundRejectActivity.start(this, refundId);
                break;
            case "申请客服介入":
                MyRefundServiceActivity.start(this, refundId);
                break;
            case "留言":
                // The message button goes through the same listener as the remark view, with no
                // view passed.
                new RefundDetailRemarkClickListener(this).onClick(null);
                break;
            case "钱款去向":
                MyRefundMoneyGoActivity.start(this, refundId);
                break;
        }
    }

    /**
     * 填好快递公司的下拉框, 显示发货栏
     */
    void sendExpressInfo(ArrayList<ExpressInfoList.ExpressInfo> list, AppCompatSpinner spinner) {
        // Names keep list order, so spinner position i shows entry i of the list.
        List<String> names = new ArrayList<>();
        for (ExpressInfoList.ExpressInfo info : list) {
            names.add(info.expressCompany);
        }
        spinner.setAdapter(new ExpressAdapter(this, names));
        deliverLayout.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.refund_detail_remark:
                new RefundDetailRemarkClickListener(this).onClick(view);
                break;
            case R.id.refund_detail_deliver_btn:
                // Position 0 is the hint entry and is rejected, as is any position past the end of
                // expressList; with four entries only positions 1 to 3 pass. A number made only of
                // spaces trims to empty and is refused too.
                int position = expressSpinner.getSelectedItemPosition();
                String number = expressNumberEdit.getText().toString().trim();
                if (position <= 0 || position >= expressList.size()) {
                    ToastHelper.showToast("请选择快递公司");
                } else if (number.length() == 0) {
                    ToastHelper.showToast("请填写运单号");
                } else {
                    // Only a valid company and a non-empty number reach RefundDeliverListener,
                    // together with orderId from the detail reply.
                    new RefundDeliverListener(this, orderId).onSelected(expressList.get(position), position, number);
                }
                break;
        }
    }
}
