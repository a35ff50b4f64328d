/*
 * Shows the user's asset summary and sends taps on to money, coupon and statistics screens.
 * onCreate registers with EventBus, binds the views, then calls loadUserProperty, which sends the
 * stored phone number through a_2.c with UserTopCallback as the handler. PayPasswordEvent
 * deliveries either mark the payment password as set or reload the data, and onDestroy
 * unregisters. The two balance entries open their screens when paymentPasswordSet is true, ask the
 * user to set a password when it is false, and show a busy toast while it is null.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.j;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.event.PayPasswordEvent;
import qiso.czc.model.cn.UserTop;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.AppConfig;

public class MyWalletProperty_Activity extends ActivityBase{
    /**
     * Static, so every instance shares one value; when it is false, loadUserProperty leaves url
     * null.
     */
    public static Boolean enabled=true;

    @Bind(R.id.property_money)
    TextView propertyMoney;
    @Bind(R.id.property_cashcoupon)
    TextView propertyCashcoupon;
    @Bind(R.id.property_voucher)
    TextView propertyVoucher;
    @Bind(R.id.property_tick)
    TextView propertyTick;
    String moneyAmount;
    List<UserTop> userTops;
    /**
     * This has three states: null means not yet known, and the two guarded entries in onClick
     * treat that as a busy system rather than as false.
     */
    Boolean paymentPasswordSet=null;

    @OnClick({R.id.property_money,R.id.user_cash_coupon, R.id.user_cash_discount_coupon,R.id.user_subtract_coupon,R.id.momey_imagebutton_state,
            R.id.moneybutton_recharge,R.id.mymoney_bystages, R.id.mymoney_balance})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.momey_imagebutton_state:
                intent = new Intent(context, MoneyBagActivity.class);
                intent.putExtra("MoneyBag", "1");
                startActivity(intent);
                break;
            case R.id.moneybutton_recharge:
                intent = new Intent(context, MyMoneyBag_NewTopup_Activity.class);
                intent.putExtra("Money", moneyAmount);
                startActivity(intent);
                break;
            case R.id.mymoney_bystages:
                // For example, when paymentPasswordSet is false, this tap opens a confirm dialog
                // whose listener receives the same DialogHelper that shows it.
                if(paymentPasswordSet!=null){
                    if(paymentPasswordSet){
                        startActivity(new Intent(context, MyMoneyBag_Deal_Activity.class));
                    }else {
                        DialogHelper dialogHelper= new DialogHelper(context);
                        dialogHelper.showConfirm(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new WalletPayPasswordDialogListener(this,dialogHelper));
                    }
                }else {
                    ToastHelper.showToast("系统繁忙,请稍后再试");
                }
                break;
            case R.id.mymoney_balance:
                if(paymentPasswordSet!=null){
                    if(paymentPasswordSet){
                        startActivity(new Intent(context, MyMoneyBag_Bystages_Activity.class));
                    }else {
                        DialogHelper dialogHelper= new DialogHelper(context);
                        dialogHelper.showConfirm(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new WalletPropertyDialogListener(this,dialogHelper));
                    }
                }else {
                    ToastHelper.showToast("系统繁忙,请稍后再试");
                }
                break;
            case R.id.user_cash_coupon:
                // All three coupon entries open the same screen, told apart only by the number 1,
                // 2 or 3.
                MyCouponActivity.start(context, 1);
                break;
            case R.id.user_cash_discount_coupon:
                MyCouponActivity.start(context, 2);
                break;
            case R.id.user_subtract_coupon:
                MyCouponActivity.start(context, 3);
                break;
            // 资金统计
            case R.id.property_money:
                startActivity(new Intent(context, MyMoneyStatistics_Activity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_mywalletproperty);
        // Registering before loadUserProperty lets an event posted while the load is running reach
        // onEvent; the unregister in onDestroy is needed because EventBus otherwise keeps a
        // reference to this activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setTitle("我的资产");
        loadUserProperty();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(PayPasswordEvent createPasswordSuccess) {
        if (createPasswordSuccess == null) {
            return;
        }
        switch (createPasswordSuccess.getType()) {
            case 2:
                paymentPasswordSet=true;
                break;
            case 3:
                loadUserProperty();
                break;
        }
        if (createPasswordSuccess.getType() == 2) {
            paymentPasswordSet=true;
        }
    }
    public void loadUserProperty(){
        String url = null;
        if(enabled){
            url= AppConfig.apiBaseUrl + "order/v41/getuserordermess";
        }
        Map<String,String> map= new HashMap<>();
        SharedPreferences user = context.getSharedPreferences("shareData",MODE_PRIVATE);
        // If no account is stored under userAccount, an empty string is sent as loginphone.
        String userPhone = user.getString("userAccount","");
        map.put("loginphone",userPhone);
        g requestBuilder = a_2.c(url);
        requestBuilder.a(map);
        // The cast assumes the object from a_2.c is also a j; otherwise it throws
        // ClassCastException before the callback is attached.
        j jsonRequest=(j) requestBuilder;
        jsonRequest.a(new UserTopCallback(this,context,UserTop.class));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
