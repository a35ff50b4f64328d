/*
 * Wallet home screen. onCreate sets the layout and binds the views, then passes the
 * wallet/getWalletByUid and wallet/checkPayPass URLs on with callbacks that hold this activity.
 * The confirmed flag gates both the top-up button and the details button in onClick. While it is
 * false, a confirm dialog asks for a payment password instead of opening the page.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.Moneybag;
import api.ApiConfig;

/**
 * 我的钱包: 余额, 充值和收支明细 (两者都要先设置支付密码)
 */
public class MyMoneyBag2_Activity extends ActivityBase {

    @Bind(R.id.money_bag2_money)
    TextView myMoney;
    @Bind(R.id.money_bag2_password_hint)
    TextView passwordHint;

    Moneybag moneybag;
    String moneyText;
    /**
     * Starts false, and no method in this class sets it to true.
     */
    boolean confirmed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag2);
        ButterKnife.bind(this);
        setTitle("我的钱包");
        c.b.a.e.g request = c.b.a.a_2.c(ApiConfig.baseUrl + "wallet/getWalletByUid");
        ((c.b.a.e.j) request).a(new MoneyBagCallback(this, context, Moneybag.class));
        c.b.a.e.g check = c.b.a.a_2.b(ApiConfig.baseUrl + "wallet/checkPayPass");
        ((c.b.a.e.h) check).a(new MyMoneyBag2ResponseCallback(this, context, String.class));
    }

    /**
     * Only hides the hint view and leaves confirmed unchanged, so the buttons still gate on the
     * flag.
     */
    void onConfirmed() {
        passwordHint.setVisibility(View.GONE);
    }

    /**
     * Ids not listed in the switch do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.money_bag2_topup:
                if (confirmed) {
                    Intent intent = new Intent(context, MyMoneyBag_Topup_Activity.class);
                    startActivity(intent);
                } else {
                    DialogHelper dialogHelper = new DialogHelper(context);
                    // Top-up and details use different dialog listener classes, with the same
                    // message and button labels.
                    dialogHelper.showConfirm(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new DialogButtonListener(this, dialogHelper));
                }
                break;
            case R.id.money_bag2_deal:
                if (confirmed) {
                    startActivity(new Intent(context, MyMoneyBag_Deal_Activity.class));
                } else {
                    DialogHelper dialogHelper = new DialogHelper(context);
                    dialogHelper.showConfirm(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new MoneyBagDialogClickListener(this, dialogHelper));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
