/*
 * Checkout screen where the user pays for a new order, an existing order or a live-session
 * purchase. onCreate reads the order data from intent extras, calls queryPayStatus to load the
 * payment methods, and shows the amount or checks it with the server. On the pay button, pay
 * chooses from payType, payKind, orderJson and sourceId. It either creates an order first or pays
 * at once through payByType. Several fields are static, so payKind, groupId, isLiveType and
 * lastSourceId are shared by every instance and keep their values after the activity finishes.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.OrderPayListAdapter;
import qiso.czc.model.cn.CreateOrders;
import qiso.czc.model.cn.OrderPayList;
import api.LoggedRequests;
import qiso.czc.utils.common.AlipayHelper;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.MoneyTextFormatter;
import qiso.czc.utils.common.NumberUtils;
import qiso.czc.utils.common.PaymentRequester;
import qiso.czc.utils.common.WeixinPayHelper;
import qiso.czc.utils.common.DebugLog;

public class MyOrderpayActivity extends ActivityBase {
    @Bind(R.id.order_activity_pay_RecyclerView)
    RecyclerView order_activity_pay_RecyclerView;
    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.order_payBtn)
    Button orderPayBtn;
    public String orderJson;
    public String orderAmount;
    public String payType;
    TextView moneyText;
    public String sourceId;
    /**
     * Static; set each time an existing order is paid directly, and kept after the activity
     * finishes.
     */
    public static String lastSourceId;
    public String myOrder;
    public String sign;
    List<OrderPayList> payList;
    List<OrderPayList> openPayList;
    public OrderPayListAdapter payAdapter;
    /**
     * 不可用支付方式的提示框标题和副标题
     */
    String orderInfo = "温馨提示";
    String orderExtra = "该支付方式暂不可用";
    public String purchaseIdList;
    public String isNeedInvoice;
    public String totalAmount;
    public String addressId;
    public String payMode;
    public String payOrderKey;
    public static String groupId;
    @Bind(R.id.btn_tx_right)
    Button btn_tx_right;
    /**
     * Static, so the kind read by the most recent onCreate applies to every instance; TimesBuy,
     * buyTypeJump and buyTypeToast select the live-session flow.
     */
    public static String payKind;
    public String platformUseTicket;
    public String platformUserTicketId;
    public String liveInfoId;
    public String liveGetUserId;
    //是否处于直播状态
    public static String isLiveType;
    public String idsString;

    /**
     * Chooses the parameters by order type. With no orderJson but a sourceId, it is an existing
     * order: payMode "1", keyed by sourceId. Otherwise it is a new order: payMode "2", keyed by
     * orderJson, with deliverId added. If both are null, the else branch runs with null values.
     */
    private void queryPayStatus() {
        String payStatusUrl = AppConfig.apiBaseUrl + "order/findPayStatus";
        Map<String, String> urlParams = new HashMap<>();
        if (orderJson == null && sourceId != null) {
            urlParams.put("sourceId", sourceId);
            payOrderKey = sourceId;
            payMode = "1";
        } else {
            urlParams.put("orderjson", orderJson);
            urlParams.put("deliverId", addressId);
            payOrderKey = orderJson;
            payMode = "2";
        }
        c.b.a.e.g mParams = c.b.a.a_2.c(payStatusUrl);
        mParams.a(urlParams);
        ((c.b.a.e.j) mParams).a(new MyOrderPayLoadCallback(this, context, OrderPayList.class));
    }


    boolean pending = false;

    @OnClick({R.id.order_payBtn, R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.order_payBtn:
                pay();
                break;
            case R.id.btn_tx_right:
                Intent intent = new Intent();
                intent.setClass(context, PresellRuleActivity.class);
                intent.putExtra("PresellRuleActivity", "4");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Maps payType to a method: "1" is 支付宝, "2" is 银联 and any other value is 微信. A live kind
     * creates a live-session order. An existing order (sourceId without orderJson) is paid at once
     * and remembered in lastSourceId. Anything else goes through createOrder first. For example,
     * payType "2", payKind null, orderJson null and sourceId "S1" lead to payByType("银联", "S1").
     * payType must be set before this runs, since onCreate does not read it.
     */
    private void pay() {
        new My_orderActivity();
        new Intent();
        DebugLog.logError("sfdsdfsfdsdf", payType);
        if (payType.equals("1")) {
            //支付宝
            if ("TimesBuy".equals(payKind) || "buyTypeJump".equals(payKind) || "buyTypeToast".equals(payKind)) {
                createLiveOrder("支付宝");
            } else {
                if (orderJson == null && sourceId != null) {
                    payByType("支付宝", sourceId);
                    lastSourceId = sourceId;
                } else {
                    createOrder("支付宝");
                }
            }
        } else if (payType.equals("2")) {
            //银联
            if ("TimesBuy".equals(payKind) || "buyTypeJump".equals(payKind) || "buyTypeToast".equals(payKind)) {
                createLiveOrder("银联");
            } else {
                if (orderJson == null && sourceId != null) {
                    payByType("银联", sourceId);
                    lastSourceId = sourceId;
                } else {
                    createOrder("银联");
                }
            }
        } else {
            //微信
            if ("TimesBuy".equals(payKind) || "buyTypeJump".equals(payKind) || "buyTypeToast".equals(payKind)) {
                createLiveOrder("微信");
            } else {
                if (orderJson == null && sourceId != null) {
                    payByType("微信", sourceId);
                    lastSourceId = sourceId;
                } else {
                    createOrder("微信");
                }
            }
        }
    }

    /**
     * Posts sourceId to wallet/v3/checkOrderAmount; onCreate calls it only for an existing order,
     * where no amount from the extras is shown. Unlike the other requests, it goes through a_2.b
     * and is handled by CheckOrderAmountCallbac.
     */
    public void checkOrderAmount() {
        String url = AppConfig.apiBaseUrl + "wallet/v3/checkOrderAmount";
        Map<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        c.b.a.e.g builder = c.b.a.a_2.b(url);
        builder.a(params);
        ((c.b.a.e.h) builder).a(new CheckOrderAmountCallbac(this, context));
    }

    /**
     * Sends a new order built from the extras to order/v2/createOrder. purchaseidList carries
     * orderJson, not the purchaseIdList field. The payType parameter hides the field of the same
     * name and is passed on to OrderpayCreateOrderCallback. A non-empty liveInfoId sets
     * orderSource "2" with the live info and user ids; otherwise orderSource is "0".
     */
    public void createOrder(final String payType) {
        Map<String, String> params = new HashMap<>();
        params.put("purchaseidList", orderJson);
        params.put("isNeedInvoice", isNeedInvoice);
        params.put("totalAmount", totalAmount);
        params.put("deliverId", addressId);
        params.put("callType", "1");
        params.put("platformUseTicket", platformUseTicket);
        params.put("platformUserTicketId", platformUserTicketId);
        if (!TextUtils.isEmpty(liveInfoId)) {
            params.put("orderSource", "2");
            params.put("orderSourceObjectId", liveInfoId);
            params.put("orderSourceUserId", liveGetUserId);
        } else {
            params.put("orderSource", "0");
        }
        DebugLog.logError("ADSasdssdasdadsaasd", params);
        c.b.a.e.g mParams = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v2/createOrder");
        mParams.a(params);
        ((c.b.a.e.j) mParams).a(new OrderpayCreateOrderCallback(this, context, CreateOrders.class, payType));
    }

    /**
     * Live-session purchases send only the ids extra to livesession/createLiveSessionsOrder
     * through LoggedRequests, with a CreateOrderCallback carrying the chosen method name.
     */
    public void createLiveOrder(String payType) {
        Map<String, String> params = new HashMap<>();
        params.put("ids", idsString);
        LoggedRequests.postRequestLogged("livesession/createLiveSessionsOrder", params, new CreateOrderCallback(this, context, CreateOrders.class, payType), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        setTitle("收银台");
        btn_tx_right.setVisibility(View.GONE);
        btn_tx_right.setText("说明");
        moneyText = (TextView) findViewById(R.id.orderpay_money);
        // The pay button starts grey and unclickable; nothing in onCreate enables it.
        orderPayBtn.setBackgroundColor(getResources().getColor(R.color.hlb_home_skll_listview));
        orderPayBtn.setClickable(false);
        payList = new ArrayList<>();
        openPayList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // Every extra is optional: getString returns null for a missing key, and with no extras at
        // all every field stays null.
        if (null != bundle) {
            orderJson = bundle.getString("orderjson");
            orderAmount = bundle.getString("orderpay");
            sourceId = bundle.getString("sourceId");
            myOrder = bundle.getString("orderMy");
            sign = bundle.getString("sing");
            purchaseIdList = bundle.getString("extra_purchaseid_list");
            isNeedInvoice = bundle.getString("isNeedInvoice");
            totalAmount = bundle.getString("totalAmount");
            addressId = bundle.getString("addressid");
            payKind = bundle.getString("kind");
            groupId = bundle.getString("groupId");
            platformUseTicket = bundle.getString("platformUseTicket");
            platformUserTicketId = bundle.getString("platformuserticketid ");
            liveInfoId = bundle.getString("live_info_id");
            liveGetUserId = bundle.getString("live_get_user_id");
            isLiveType = bundle.getString("isLiveType");//是否处于直播状态
            idsString = bundle.getString("idsString");
        }
        DebugLog.logError("sasdssadsa", payKind);
        DebugLog.logError("ddgddfffdfd", "------------onCreate----------");
        // The payment-method list is requested on every creation, before the amount text is set.
        queryPayStatus();
        // Live kinds and new orders show the passed orderpay amount, formatted by
        // NumberUtils.formatDecimalString and wrapped as ¥…元; an existing order calls
        // checkOrderAmount instead.
        if ("TimesBuy".equals(payKind) || "buyTypeJump".equals(payKind) || "buyTypeToast".equals(payKind)) {
            MoneyTextFormatter.setMoneyText(moneyText, "¥" + NumberUtils.formatDecimalString(orderAmount) + "元");
        } else {
            if (orderJson == null && sourceId != null) {
                checkOrderAmount();
            } else {
                MoneyTextFormatter.setMoneyText(moneyText, "¥" + NumberUtils.formatDecimalString(orderAmount) + "元");
            }
        }
    }

    /**
     * 保留第一项和 isOpen 为 true 的项，追加到 openPayList 后返回
     *
     * @param orderList 支付方式列表
     * @return openPayList
     */
    public List<OrderPayList> filterOpen(List<OrderPayList> orderList) {
        // Keeps index 0 unconditionally and later entries only when isOpen is set, so [A closed, B
        // open, C closed] yields [A, B]. The result is appended to the field openPayList rather
        // than replacing it, so a second call adds the entries again. An empty input adds nothing.
        List<OrderPayList> filterList = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            if (i < 1) {
                filterList.add(orderList.get(i));
            } else {
                if (orderList.get(i).isOpen) {
                    filterList.add(orderList.get(i));
                }
            }
        }
        openPayList.addAll(filterList);
        DebugLog.logError("ddddddd", openPayList + "==============" + openPayList.size());

        return openPayList;

    }

    /**
     * Dispatches on the display names used by pay(); an unrecognised name does nothing. The 支付宝
     * and 微信 helpers also receive payKind and the shared payHelper, and the 银联 requester gets the
     * order key with "1".
     */
    public void payByType(String typeName, String orderKey) {
        switch (typeName) {
            case "支付宝": {
                DebugLog.logError("saddsasads", payKind);
                new AlipayHelper(context, AlipayHelper.orderActivityTag, payKind, isLiveType, payHelper).pay(orderKey);
                break;

            }
            case "微信": {
                new WeixinPayHelper(context, payHelper).requestPayment(orderKey, payKind);
                DebugLog.logError("Gghghghgh", orderKey);
                break;
            }
            case "银联": {
                PaymentRequester requester = new PaymentRequester(context);
                requester.requestPayOrder(orderKey, "1");
                DebugLog.logError("Gghghghgh", "dsasdsadssad");
                break;
            }

        }
    }

    /**
     * Initialised with the instance, before onCreate runs, so it already exists whenever payByType
     * uses it.
     */
    private LoadingDialogHelper payHelper = new LoadingDialogHelper();
}
