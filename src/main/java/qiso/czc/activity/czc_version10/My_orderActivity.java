/*
 * Order confirmation screen. onCreate reads the "orders_json" and "kind" extras, sets up views
 * whose visibility depends on kind, hides the main layout and requests the order details through
 * requestOrder. The same request is repeated, with JSON rebuilt from companyInfoList by
 * buildOrderJson, when an address result comes back or an ExitEvent with tab 1000 arrives. Placing
 * the order checks the phone, the address and, for imported goods, the identity number. goToPay
 * then packs the order into an intent for MyOrderpayActivity, and its pay result decides whether
 * to jump to the orders list. companyInfoList and companyInfo must be filled before these paths
 * run.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.adapter.MyOrderAdapter;
import qiso.czc.customview.widget.Home_todaylistview;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.event.ExitEvent;
import qiso.czc.model.cn.NewMyOrder;
import qiso.czc.model.cn.PlatformTicketModel;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.NumberUtils;

/**
 * Acts as its own click listener; initView registers it directly on identityTvLayout, and onClick
 * dispatches by view id.
 */
public class My_orderActivity extends ActivityBase implements View.OnClickListener {

    private EditText invoiceEditText;
    private BroadcastReceiver netReceiver;

    /**
     * 布局界面
     */
    ViewGroup rootLayout;
    /**
     * 主界面
     */
    ViewGroup rootMainLayout;
    /**
     * 收货人
     */
    TextView userNameText;
    /**
     * 收货电话
     */
    TextView addressPhoneText;
    /**
     * 收货地址
     */
    TextView addressText;
    /**
     * 身份证号码
     */
    TextView identityText;
    /**
     * 身份证号码layout
     */
    ViewGroup identityLayout;
    TextView identityLabel;
    ViewGroup taxLayout;
    TextView taxText;

    RelativeLayout addressHaveLayout;
    RelativeLayout addressNoLayout;
    /**
     * 支付 Edit
     */
    EditText paymentPhoneEdit;
    /**
     * 金额
     */
    TextView cashNumberText;
    /**
     * 商品金额
     */
    TextView shopMoneyText;
    /**
     * 邮费
     */
    TextView postageText;
    /**
     * 合计
     */
    public TextView allTotalAmountText;

    public TextView allTotalAmountAllText;
    /**
     * 共计几件
     */
    public TextView totalOfSeveralText;
    /**
     * 预付定金
     */
    TextView presellPaymentText;
    /**
     * 余款
     */
    TextView presellText;
    /**
     * 优惠券
     */
    TextView preferentialText;
    private TextView presellRuleText;

    TextView amountText;

    LinearLayout discountAmountLayout;
    public RelativeLayout allMoneyLayout;
    public RelativeLayout moneyLayout;
    public RelativeLayout rlLayout;
    RelativeLayout amountMoneyLayout;
    public RelativeLayout orderNumLayout;
    public String presellTotal;
    public LinearLayout presellAgreeLayout;
    TextView presellNoticeText;
    public RelativeLayout beingOpenedLayout1;
    CheckBox presellAgreeBox;
    public MyImageView beingOpenedImage1;
    public TextView beingOpenedText1;
    public MyImageView beingOpenedImage2;
    public TextView beingOpenedText2;
    public ImageView paymentMadeImage;
    public TextView paymentMadeText;

    public LinearLayout beingOpenedLayout;
    Home_todaylistview todayListView;
    MyOrderAdapter orderAdapter;


    /**
     * Delivery address id. The first request sends it empty; the address result sets it, and it is
     * then sent with the re-request and to the pay screen as "addressid".
     */
    String addressId;
    /**
     * Set only when an address result arrives; placing an order requires it to be true.
     */
    boolean hasAddress;
    /**
     * Static, so it outlives this instance. When true, a failed payment also jumps to the orders
     * list. onDestroy resets it to false.
     */
    public static boolean returnToOrdersOnFail;
    Context activityContext = this;
    public static boolean pendingOrderFlag;
    /**
     * Static switch read after a successful payment: true sends "sign" 1 to the orders list, false
     * sends 2.
     */
    public static boolean presellSignFlag;
    List<NewMyOrder.CompanyInfoDTOBean> companyInfoList;

    NewMyOrder orderData;
    private final String TAG = "activity.My_orderActivity";
    LinearLayout priceTotalLayout;
    /**
     * Order total that goToPay sends as "totalAmount" for non-presell pay types and, formatted, as
     * "orderpay"; it starts at 0.
     */
    double totalPrice = 0;
    double totalDiscount = 0;
    /**
     * Always yields two decimals and at least one integer digit, e.g. 3.5 becomes "3.50" and 0.456
     * becomes "0.46".
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");
    NewMyOrder.CompanyInfoDTOBean companyInfo;

    public boolean presellEnabled = false;
    double presellAmount = 0;
    String orderKind;

    /**
     * Sent with every order request and to the pay screen; starts as "Y".
     */
    public String platformUseTicket = "Y";

    /**
     * Starts empty; sent as "platformUserTicketId" with each order request and passed to the pay
     * screen.
     */
    public String platformTicketId = "";

    public static PlatformTicketModel platformTicket;

    public String platformTicketName;

    /**
     * Serializes companyInfoList into the JSON array that is sent as "purchaseidList" and
     * "orderjson". Each company becomes one object with its purchase id, ticket id, remark and
     * ticket flag, plus all nested SKU purchase product ids flattened into "purchaseProudct". For
     * example, skuInfoList [[a,b],[c]] yields entries a, b, c in that order. Any exception is
     * printed and "" is returned, so callers then send an empty value.
     */
    final String buildOrderJson() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (NewMyOrder.CompanyInfoDTOBean company : companyInfoList) {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray2 = new JSONArray();

                for (int i = 0; i < company.skuInfoList.size(); i++) {
                    for (int j = 0; j < company.skuInfoList.get(i).size(); j++) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("purchaseProductid", company.skuInfoList.get(i).get(j).purchaseProductId);
                        jsonArray2.put(jsonObject1);
                    }
                }
                // JSONObject.put with a null value removes the key, so a null isUse is replaced by
                // "" to keep "useTicket" present. The replacement is written onto the bean itself
                // and persists for later calls.
                if (company.isUse == null) {
                    company.isUse = "";
                }

                jsonObject.put("purchaseid", company.purchaseId);
                jsonObject.put("userTicketId", company.userTicketId);
                jsonObject.put("remark", company.remark);
                jsonObject.put("useTicket", company.isUse);
                // A groupId of "0" leaves the key out; any other value is sent. groupId must be
                // non-null because equals is called on it.
                if (!company.groupId.equals("0")) {
                    jsonObject.put("groupId", company.groupId);
                }
                jsonObject.put("purchaseProudct", jsonArray2);
                jsonArray.put(jsonObject);

            }
            DebugLog.logError(TAG, "供应商优惠" + jsonArray.toString());
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Listens for the "update_MyOrder_activity" broadcast with an OrderUpdateReceiver that holds
     * this activity. onDestroy unregisters netReceiver, so this must have run exactly once before
     * then.
     */
    private void registerNetReceiver() {
        netReceiver = new OrderUpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_MyOrder_activity");
        registerReceiver(netReceiver, intentFilter);
    }

    /**
     * Starts MyOrderpayActivity with request code 5; its result arrives in the payment branch of
     * onActivityResult. Returns without doing anything when companyInfoList is null.
     */
    public void goToPay() {
        if (companyInfoList == null) {
            return;
        }
        JSONArray purchaseIdList = new JSONArray();
        NewMyOrder.CompanyInfoDTOBean company;
        // Adds one object per company, in list order, keyed "purchaseid" but filled from
        // supplierUserId. A JSONException skips only that value, and the object is still added.
        for (int i = 0; i < companyInfoList.size(); i++) {
            company = companyInfoList.get(i);
            JSONObject obj = new JSONObject();
            try {
                obj.put("purchaseid", company.supplierUserId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            purchaseIdList.put(obj);
        }
        company = companyInfoList.get(0);
        String purchaseIdListStr = purchaseIdList.toString();
        Intent orderPayIntent = new Intent(this, MyOrderpayActivity.class);
        orderPayIntent.putExtra("extra_purchaseid_list", purchaseIdListStr);

        orderPayIntent.putExtra("orderjson", buildOrderJson());
        {
            // groupId and the presell pay type below come from companyInfo, not from the list, so
            // companyInfo must be set before this point.
            orderPayIntent.putExtra("addressid", addressId);
            orderPayIntent.putExtra("groupId", companyInfo.groupId);
            orderPayIntent.putExtra("kind", getIntent().getStringExtra("kind"));
            orderPayIntent.putExtra("platformUseTicket", platformUseTicket);
            orderPayIntent.putExtra("platformuserticketid ", platformTicketId);

            // Live-room extras are copied straight from the incoming intent, whether or not they
            // are present.
            orderPayIntent.putExtra("live_puall_url", getIntent().getStringExtra("live_puall_url"));
            orderPayIntent.putExtra("live_info_id", getIntent().getStringExtra("live_info_id"));
            orderPayIntent.putExtra("live_get_user_id", getIntent().getStringExtra("live_get_user_id"));
            orderPayIntent.putExtra("live_get_user_id", getIntent().getStringExtra("live_get_user_id"));
            // isLiveType is set only when live_info_id is non-empty: "sampleLive" for kind
            // "sample", "live" for any other kind.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("live_info_id"))) {
                if ("sample".equals(getIntent().getStringExtra("kind"))) {
                    orderPayIntent.putExtra("isLiveType", "sampleLive");
                } else {
                    orderPayIntent.putExtra("isLiveType", "live");
                }
            }

        }
        DebugLog.logError("dsadsdsadsaadsdsa", platformUseTicket + "-----" + platformTicketId);

        {
            // Presell pay type "1" sends the presellTotal string as the total. Any other type
            // sends totalPrice through string concatenation, unformatted, e.g. 25.5 goes as
            // "25.5".
            if (companyInfo.presellPayType.equals("1")) {
                DebugLog.logError("dsadsadasdsad", "" + presellTotal);
                orderPayIntent.putExtra("totalAmount", "" + presellTotal);
            } else {
                orderPayIntent.putExtra("totalAmount", "" + totalPrice);
                DebugLog.logError("dsadsadasdsad", "" + totalPrice);
            }
            //是否需要发票
            orderPayIntent.putExtra("isNeedInvoice", invoiceEditText.getText().toString());
        }
        // "orderpay" carries totalPrice formatted by NumberUtils, separate from the raw
        // "totalAmount" above.
        orderPayIntent.putExtra("orderpay", NumberUtils.formatDecimal(totalPrice));
        startActivityForResult(orderPayIntent, 5);
    }


    public void initView() {

        // Must run after setContentView. orderKind must already be non-null because the visibility
        // branch below calls equals on it.
        rootLayout = (ViewGroup) findViewById(R.id.rootView);
        userNameText = (TextView) findViewById(R.id.order_uservalue);
        addressPhoneText = (TextView) findViewById(R.id.order_address_phone);
        addressText = (TextView) findViewById(R.id.order_address_value);

        presellPaymentText = (TextView) findViewById(R.id.order_price_presell_payment);
        presellText = (TextView) findViewById(R.id.order_price_presell_);
        preferentialText = (TextView) findViewById(R.id.order_preferential_volume);

        addressHaveLayout = (RelativeLayout) findViewById(R.id.order_address_layout_have);
        addressNoLayout = (RelativeLayout) findViewById(R.id.order_address_layout_no);

        invoiceEditText = (EditText) findViewById(R.id.order_invoice_edittext);
        discountAmountLayout = (LinearLayout) findViewById(R.id.discountAmountLayout);
        // The discount section is shown for every order kind.
        discountAmountLayout.setVisibility(View.VISIBLE);
        cashNumberText = (TextView) findViewById(R.id.cash_number);
        shopMoneyText = (TextView) findViewById(R.id.shop_money);
        postageText = (TextView) findViewById(R.id.postage_money);
        amountText = (TextView) findViewById(R.id.amount_money);

        paymentPhoneEdit = (EditText) findViewById(R.id.my_order_payment_phone);

        presellRuleText = (TextView) findViewById(R.id.my_order_presell_rule);
        presellAgreeBox = (CheckBox) findViewById(R.id.orderPresellAgreeBox);

        allMoneyLayout = (RelativeLayout) findViewById(R.id.all_moneny);
        moneyLayout = (RelativeLayout) findViewById(R.id.momoey_rl);
        rlLayout = (RelativeLayout) findViewById(R.id.rl);
        amountMoneyLayout = (RelativeLayout) findViewById(R.id.amount_moneyRl);
        // Both click listeners created here keep a reference to this activity.
        presellRuleText.setOnClickListener(new OrderPresellRuleClickListener(this));

        orderNumLayout = (RelativeLayout) findViewById(R.id.my_order_num);
        presellAgreeLayout = (LinearLayout) findViewById(R.id.my_order_presell_agree);
        presellNoticeText = (TextView) findViewById(R.id.my_order_presell_notice);
        identityText = (TextView) findViewById(R.id.identityTv);
        identityLayout = (ViewGroup) findViewById(R.id.identityTvLayout);
        identityLabel = (TextView) findViewById(R.id.identityEdLabel);
        taxLayout = (ViewGroup) findViewById(R.id.taxTxLayout);
        taxText = (TextView) findViewById(R.id.taxTv);
        identityLayout.setOnClickListener(this);
        rootMainLayout = (ViewGroup) findViewById(R.id.rootMainView);
        priceTotalLayout = (LinearLayout) findViewById(R.id.order_price_total_layout);
        allTotalAmountText = (TextView) findViewById(R.id.all_total_amount);

        allTotalAmountAllText = (TextView) findViewById(R.id.all_total_amount_all);
        totalOfSeveralText = (TextView) findViewById(R.id.total_of_several);


        RelativeLayout preferentialLayout1 = (RelativeLayout) findViewById(R.id.order_preferential_volume_layout);
        beingOpenedLayout = (LinearLayout) findViewById(R.id.include_order_is_being_opened_LinearLayout);
        beingOpenedLayout1 = (RelativeLayout) findViewById(R.id.include_order_is_being_opened_RelativeLayout1);
        beingOpenedImage1 = (MyImageView) findViewById(R.id.include_order_is_being_opened_ImageView1);
        beingOpenedText1 = (TextView) findViewById(R.id.include_order_is_being_opened_TextView1);
        beingOpenedImage2 = (MyImageView) findViewById(R.id.include_order_is_being_opened_ImageView2);
        beingOpenedText2 = (TextView) findViewById(R.id.include_order_is_being_opened_TextView2);
        paymentMadeImage = (ImageView) findViewById(R.id.payment_made_imageView);
        paymentMadeText = (TextView) findViewById(R.id.payment_made);


        preferentialLayout1.setOnClickListener(new PreferentialClickListener(this));

        // Visibility depends on kind. "buy_Now" and "sample" hide the coupon row, presell
        // agreement, notice and wholesale block. "Prl" shows the coupon row, presell agreement and
        // notice. "wholeSale" shows the coupon row and wholesale block. Any other kind shows only
        // the coupon row. The order count row is hidden in all four branches.
        if (orderKind.equals("buy_Now") || orderKind.equals("sample")) { //立即购买的预售不显示预售信息
            preferentialLayout1.setVisibility(View.GONE);
            orderNumLayout.setVisibility(View.GONE);
            presellAgreeLayout.setVisibility(View.GONE);
            presellNoticeText.setVisibility(View.GONE);
            beingOpenedLayout.setVisibility(View.GONE);
        } else if (orderKind.equals("Prl")) {
            beingOpenedLayout.setVisibility(View.GONE);
            preferentialLayout1.setVisibility(View.VISIBLE);
            orderNumLayout.setVisibility(View.GONE);
            presellAgreeLayout.setVisibility(View.VISIBLE);
            presellNoticeText.setVisibility(View.VISIBLE);
        } else if (orderKind.equals("wholeSale")) {  //批发商超
            preferentialLayout1.setVisibility(View.VISIBLE);
            beingOpenedLayout.setVisibility(View.VISIBLE);
            orderNumLayout.setVisibility(View.GONE);
            presellAgreeLayout.setVisibility(View.GONE);
            presellNoticeText.setVisibility(View.GONE);
        } else {                             //普通购物要显示
            beingOpenedLayout.setVisibility(View.GONE);
            preferentialLayout1.setVisibility(View.VISIBLE);
            orderNumLayout.setVisibility(View.GONE);
            presellAgreeLayout.setVisibility(View.GONE);
            presellNoticeText.setVisibility(View.GONE);
        }

        // Main content starts hidden; initView itself never shows it.
        rootMainLayout.setVisibility(View.GONE);
    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results from three sources: the address picker, the identity editor and the pay
        // screen.
        super.onActivityResult(requestCode, resultCode, data);
        String pResult = "";
        // The address branch is chosen by resultCode 1001 alone, before requestCode is checked, so
        // it applies to either address request code, 100 or 101. data must be non-null here. The
        // branch shows the address card, stores the new id and re-requests the order with rebuilt
        // JSON and this address.
        if (resultCode == 1001) { // 更新地址
            addressNoLayout.setVisibility(View.GONE);
            addressHaveLayout.setVisibility(View.VISIBLE);
            hasAddress = true;
            Bundle bundle = data.getExtras();
            addressId = bundle.getString("addressId");
            DebugLog.logError("activity.My_orderActivity", addressId + "地址22222");
            userNameText.setText(bundle.getString("name"));
            addressPhoneText.setText(bundle.getString("phone"));
            addressText.setText(bundle.getString("address"));
            requestOrder(buildOrderJson(), "", addressId, "");
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                String identityId = data.getStringExtra("identity_id");
                identityText.setText(maskIdentity(identityId));
                identityLabel.setVisibility(View.VISIBLE);
            }
        } else { // 支付
            // Every other result is treated as a payment result; a null intent is ignored.
            if (null == data) {
                return;
            }
            // pay_result is compared case-insensitively. A value other than success, fail or
            // cancel leaves pResult as "", which still reaches the toast.
            String str = data.getExtras().getString("pay_result");
            if (null != str) {
                if (str.equalsIgnoreCase("success")) {
                    // 支付成功后，跳到的订单列表
                    Intent intent = new Intent(activityContext, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    // For example, a true presellSignFlag opens the orders list with sign 1;
                    // otherwise sign 2 is sent.
                    if (presellSignFlag) {
                        intent.putExtra("sign", 1);
                    } else {
                        intent.putExtra("sign", 2);
                    }
                    startActivity(intent);
                    finish();
                    pResult = "支付成功";
                } else if (str.equalsIgnoreCase("fail")) {
                    // On failure the screen stays open unless returnToOrdersOnFail is true, in
                    // which case it jumps to the orders list with sign 1.
                    if (returnToOrdersOnFail) {
                        // 支付失败后，跳到的订单列表
                        Intent intent = new Intent(activityContext, Orders_Management_NewActivity.class);
                        intent.putExtra("kind", "Franchisee");
                        intent.putExtra("sign", 1);
                        startActivity(intent);
                        finish();
                    }
                    pResult = "支付失败";
                } else if (str.equalsIgnoreCase("cancel")) {
                    // 取消支付后，跳到的订单列表
                    Intent intent = new Intent(activityContext, Orders_Management_NewActivity.class);
                    intent.putExtra("kind", "Franchisee");
                    intent.putExtra("sign", 1);
                    startActivity(intent);
                    finish();
                    pResult = "你已取消支付";
                }
                ToastHelper.showToast(this, pResult);
            }
        }
    }

    /**
     * Request codes used here: 1002 for the identity editor, and 100 and 101 for address
     * selection. onActivityResult matches the address results by resultCode 1001 rather than by
     * these codes.
     */
    @Override
    public void onClick(View paramView) {

        Intent localIntent;
        switch (paramView.getId()) {


            case R.id.identityTvLayout:
                localIntent = new Intent(context, IdentityCompileActivity.class);
                startActivityForResult(localIntent, 1002);
                break;
            case R.id.order_address_layout_have:
                localIntent = new Intent(this,
                        Address_SelectActivity.class);
                localIntent.putExtra("addressId", addressId);

                startActivityForResult(localIntent, 100);
                break;
            case R.id.order_address_layout_no: //收货地址为空的时候点击这个
                localIntent = new Intent(this,
                        Address_SelectActivity.class);
                localIntent.putExtra("addressId", addressId);
                startActivityForResult(localIntent, 101);
                break;

            case R.id.order_back:
                finish();
                break;
            case R.id.order_place_button:
                // Only the length is checked: exactly 10 or 11 characters pass, e.g. "12345678901"
                // passes whatever its content.
                if (paymentPhoneEdit.getText().length() != 10 && paymentPhoneEdit.getText().length() != 11) {
                    ToastHelper.showLongToast("请输入有效的电话号码");
                    break;
                }
                // hasAddress must be true and the name, phone and address texts must all be
                // non-empty.
                if (hasAddress && !userNameText.getText().toString().equals("") && !addressPhoneText.getText().toString().equals("") && !addressText.getText().toString().equals("")) {
                    // Only the first goods item of companyInfo decides import status. When its
                    // ifImport is "1", an empty identity field stops the order with a toast;
                    // otherwise it falls through to goToPay.
                    if (companyInfo.goodsInfoList.get(0).ifImport.equals("1") && identityText.getText().length() > 0) {
                    } else if (companyInfo.goodsInfoList.get(0).ifImport.equals("1")) {
                        ToastHelper.showLongToast("请填写身份证号码");
                        return;
                    }
                    goToPay();

                } else {
                    ToastHelper.showToast(activityContext, "收货地址不能为空");
                    return;
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        // The order of steps matters. orderKind must be read before initView, which branches on
        // it. initView must bind invoiceEditText before requestOrder reads it.
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_my_order);
        // The activity is added to the app-wide activity list and registered with EventBus and the
        // update broadcast. onDestroy undoes the last two.
        ImageLoaderApplication.activityList.add(this);
        EventBus.getDefault().register(this);
        DebugLog.logError("gfgdfffdf", "-------------onCreate---------");
        registerNetReceiver();
        String objJson = getIntent().getStringExtra("orders_json");
        orderKind = getIntent().getStringExtra("kind");
        todayListView = (Home_todaylistview) findViewById(R.id.order_listView);
        initView();
        // The first request sends the raw "orders_json" extra with an empty remark, address and
        // phone.
        requestOrder(objJson, "", "", "");
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus and broadcast registrations made in onCreate. It also resets the
        // static returnToOrdersOnFail so the flag does not carry over to the next order screen.
        super.onDestroy();
        unregisterReceiver(netReceiver);
        EventBus.getDefault().unregister(this);
        returnToOrdersOnFail = false;
        DebugLog.logError("gfgdfffdf", "-------------onDestroy---------");
    }

    /**
     * Only an ExitEvent whose tab is 1000 triggers a re-request. That request uses the JSON
     * rebuilt from companyInfoList and an empty address id rather than the stored addressId.
     */
    public void onEvent(ExitEvent event) {
        if (event == null) {
            return;
        }
        if (event.getTab() == 1000) {
            DebugLog.logError("Dsasadasdd", "Asddasdssdadsads");
            String paramsJson = buildOrderJson();
            requestOrder(paramsJson, "", "", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Keeps the first and last four characters of a 15- or 18-character number and preserves the
     * length. For example, "ABCDEFGHIJKLMNOPQR" becomes "ABCD**********OPQR", and a 15-character
     * number gets 7 stars. Any other length is returned unchanged; null or empty returns "".
     */
    final String maskIdentity(String identityId) {
        if (!TextUtils.isEmpty(identityId)) {
            if (identityId.length() == 15) {
                identityId = identityId.substring(0, 4) + "*******"
                        + identityId.substring(identityId.length() - 4, identityId.length());
            } else if (identityId.length() == 18) {
                identityId = identityId.substring(0, 4) + "**********"
                        + identityId.substring(identityId.length() - 4, identityId.length());
            }
        } else {
            identityId = "";
        }

        return identityId;
    }

    /**
     * 请求订单详情
     */
    public void requestOrder(String paramsJson, String remark, String addressId, String userPhone) {
        // Posts to order/purchases with the purchase JSON, ticket settings, delivery id and
        // invoice text. invoiceEditText must already be bound by initView.
        String apiUrl = AppConfig.apiBaseUrl + "order/purchases";
        Map<String, String> params = new HashMap<String, String>();
        params.put("purchaseidList", paramsJson);
        params.put("platformUseTicket", platformUseTicket);
        params.put("deliverId", addressId);
        params.put("isNeedInvoice", invoiceEditText.getText().toString());
        params.put("platformUserTicketId", platformTicketId);
        DebugLog.logError("fgffggf", apiUrl);
        DebugLog.logError("fgaasdfsfdffggf", params);
        c.b.a.e.g builder = c.b.a.a_2.c(apiUrl);
        builder.a(params);
        c.b.a.e.j request = (c.b.a.e.j) builder;
        // MyOrderCallback is built with this activity, the context and NewMyOrder.class.
        request.a(new MyOrderCallback(this, context, NewMyOrder.class));
    }
}
