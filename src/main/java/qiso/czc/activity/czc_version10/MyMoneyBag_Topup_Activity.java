/*
 * Tops up the wallet. onCreate sets up a grid of amount options, starts loading the top-up
 * activity tiers, checks whether top-up is allowed, and watches the free-amount field. Tapping a
 * fixed tier asks the server for its bonus amount, while the free-amount tier first opens the
 * input area. The commit button sends the chosen amount to createRecharge and passes the reply to
 * PayMoneyCallback for the payment step.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.MoneyTopup;
import qiso.czc.model.cn.MyTopupSetMoney;
import qiso.czc.model.cn.PayMoneyData;
import api.ApiConfig;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.NumberUtils;

/**
 * 钱包充值 (充值活动): 选一个活动档位或输入其他金额, 生成充值单后去选支付方式
 */
public class MyMoneyBag_Topup_Activity extends ActivityBase {

    @Bind(R.id.topup_icon)
    MyImageView topIcon;
    @Bind(R.id.topup_reLay)
    View top_reLay;
    @Bind(R.id.topup_layout2)
    View topup_Layout2;
    @Bind(R.id.topup_left)
    TextView topup_Left;
    @Bind(R.id.topup_right)
    TextView topup_Right;
    @Bind(R.id.topup_money_tv1)
    TextView moneyTv1;
    @Bind(R.id.topup_money_tv2)
    TextView moneyTv2;
    @Bind(R.id.topup_money_tv3)
    TextView moneyTv3;
    @Bind(R.id.topup_money_tv4)
    TextView moneyTv4;
    @Bind(R.id.topup_money_grid)
    GridView moneyGrid;
    @Bind(R.id.topup_other_edit)
    EditText otherEdit;
    @Bind(R.id.topup_commit_btn)
    Button commitBtn;

    /**
     * Backing list of moneyAdapter; items must go into this same list for the grid to show them.
     */
    List<MoneyTopup.MoneyItem> moneyItems = new ArrayList<>();
    TopupMoneyAdapter moneyAdapter;
    String giveMoney;
    /**
     * Trimmed text of otherEdit, updated by onInputChanged; it starts empty, so the free tier has
     * no amount until the user types.
     */
    String inputMoney = "";
    /**
     * updateTopupView sets both the clickable and the enabled state of commitBtn from this flag.
     */
    boolean topupAllowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag_topup);
        ButterKnife.bind(this);
        setTitle("充值");
        moneyAdapter = new TopupMoneyAdapter(this, moneyItems);
        moneyGrid.setAdapter(moneyAdapter);
        moneyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectMoneyItem(position);
            }
        });
        otherEdit.addTextChangedListener(new TopupTextWatcher(this));
        c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "wallet/v4/getTopupActivity");
        ((c.b.a.e.h) request).a(new MoneyTopupCallback(this, context, MoneyTopup.class));
        c.b.a.e.g check = c.b.a.a_2.b(ApiConfig.baseUrl + "wallet/v4/checkTopup");
        ((c.b.a.e.h) check).a(new TopupCheckCallback(this, context, String.class));
    }

    void selectMoneyItem(int position) {
        MoneyTopup.MoneyItem item = moneyItems.get(position);
        // The free-amount tier (isOrther) uses the typed text; a fixed tier uses its money
        // formatted by NumberUtils.formatNumber.
        String money = item.isOrther ? inputMoney : NumberUtils.formatNumber(item.money);
        // With an empty free amount nothing is sent: the tier is marked selected, top_reLay is
        // hidden and topup_Layout2 is shown so the user can type.
        if (item.isOrther && money.length() == 0) {
            moneyAdapter.setSelectedPosition(position);
            moneyAdapter.notifyDataSetChanged();
            top_reLay.setVisibility(View.GONE);
            topup_Layout2.setVisibility(View.VISIBLE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("money", money);
        c.b.a.e.g request = c.b.a.a_2.c(ApiConfig.baseUrl + "wallet/v4/getTopupGiveMoney");
        request.a(params);
        ((c.b.a.e.j) request).a(new TopupMoneyCallback(this, context, MyTopupSetMoney.class, position));
    }

    void onInputChanged(String text) {
        inputMoney = text.trim();
        // Typing only refreshes the button from topupAllowed; selectedMoney reads the typed amount
        // later.
        updateTopupView();
    }

    void updateTopupView() {
        commitBtn.setClickable(topupAllowed);
        commitBtn.setEnabled(topupAllowed);
    }

    String selectedMoney() {
        // Any index outside 0..size-1, negative included, yields an empty string.
        int position = moneyAdapter.selectedPosition;
        if (position < 0 || position >= moneyItems.size()) {
            return "";
        }
        MoneyTopup.MoneyItem item = moneyItems.get(position);
        return item.isOrther ? inputMoney : NumberUtils.formatNumber(item.money);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.topup_commit_btn:
                String money = selectedMoney();
                // An empty string or any amount that parses to zero or below stops here with a
                // toast, for example a free tier with nothing typed.
                if (NumberUtils.parseDoubleOrZero(money) <= 0) {
                    ToastHelper.showToast("请输入充值金额");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("money", money);
                c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "wallet/v4/createRecharge");
                request.a(params);
                ((c.b.a.e.j) request).a(new PayMoneyCallback(this, PayMoneyData.class, money, "￥" + money));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
