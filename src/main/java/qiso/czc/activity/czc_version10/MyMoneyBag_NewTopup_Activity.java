/*
 * Wallet top-up. The balance shown comes from the "Money" extra, else from "homeMoney", else 0.
 * selectAmount writes a fixed amount into the amount box, and onAmountInput stores the trimmed
 * text and refreshes the commit button. onResume passes checkTopup on with a MoneyBagTopupCallback
 * that holds this activity. On commit, the set-password dialog shows while enabled is false;
 * otherwise the amount is checked and createRecharge is passed on with a TopupPayCallback.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import api.ApiConfig;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.PayMoneyData;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 钱包充值: 选一个金额或输入金额, 生成充值单后去选支付方式; 未设支付密码时先去设置
 */
public class MyMoneyBag_NewTopup_Activity extends ActivityBase {

    /**
     * Indexed by position in selectAmount and also used as the grid's data, so the same position
     * means the same amount in both. Example: position 2 writes "1000".
     */
    static final String[] AMOUNTS = new String[]{"100", "500", "1000", "2000", "5000", "10000"};

    @Bind(R.id.topup_balance)
    TextView balanceText;
    @Bind(R.id.topup_amounts)
    GridView amountGrid;
    @Bind(R.id.topup_amount_edit)
    EditText amountEdit;
    @Bind(R.id.topup_commit)
    TextView commitBtn;

    /**
     * 已设置支付密码, 可以充值
     */
    boolean enabled = false;
    /**
     * Trimmed amount text. Empty means nothing has been entered, which disables the commit button.
     */
    String amount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag_new_topup);
        ButterKnife.bind(this);
        setTitle("充值");
        String balance = getIntent().getStringExtra("Money");
        if (balance == null) {
            balance = getIntent().getStringExtra("homeMoney");
        }
        balanceText.setText("当前余额：￥" + (balance == null ? "0" : balance));
        amountGrid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, AMOUNTS));
        amountGrid.setOnItemClickListener(new AmountItemClickListener(this));
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        // Runs once here, so the button starts disabled with the plain label before any input.
        refreshViews();
    }

    /**
     * 每次回到本页都重新查询: 在设置页设好的支付密码回来即可充值
     */
    @Override
    public void onResume() {
        super.onResume();
        c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "wallet/v4/checkTopup");
        ((c.b.a.e.h) request).a(new MoneyBagTopupCallback(this, context, String.class));
    }

    void selectAmount(int position) {
        // setText fires the box's text watchers just as typing would.
        amountEdit.setText(AMOUNTS[position]);
    }

    void onAmountInput(String text) {
        amount = text.trim();
        refreshViews();
    }

    void refreshViews() {
        commitBtn.setText(amount.length() > 0 ? "充值 ￥" + amount : "充值");
        // Empty text disables the button. Non-numeric text still enables it and is caught on
        // commit.
        commitBtn.setEnabled(amount.length() > 0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.topup_commit:
                if (!enabled) {
                    DialogHelper dialog = new DialogHelper();
                    dialog.showConfirm(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new TopupPayPasswordDialogListener(this, dialog));
                    return;
                }
                boolean invalid;
                try {
                    // Rejects empty, zero, negative and non-numeric amounts such as "0" or "abc",
                    // while "0.01" passes. The catch turns a parse failure into invalid.
                    invalid = amount.length() == 0 || Double.parseDouble(amount) <= 0;
                } catch (NumberFormatException e) {
                    invalid = true;
                }
                if (invalid) {
                    ToastHelper.showToast("请输入充值金额");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("money", amount);
                c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "wallet/v4/createRecharge");
                request.a(params);
                ((c.b.a.e.j) request).a(new TopupPayCallback(this, PayMoneyData.class, amount, "￥" + amount));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
