/*
 * Installment detail for one wallet entry. onCreate sets a NoScrollLinearLayoutManager on the
 * list, then passes getWalletItem and the walletItemId extra on to a MoneyBagIncomeCallback that
 * holds this activity. showIncomeChart and showExpenseChart set the type label and then show
 * itemGives, so itemGives must be filled before either runs. Tapping the type title scrolls the
 * page back to the top.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.InstallmentAdapter;
import qiso.czc.model.cn.MoneyBagIncome;
import qiso.czc.utils.common.AppConfig;

/**
 * 一笔钱包收支的分期返还明细 (extra walletItemId): 收入 (incexpType 0) 或支出各期金额
 */
public class MyMoneyBag_Income2_Activity extends ActivityBase {

    @Bind(R.id.income2_scrollView)
    ScrollView scrollView;
    @Bind(R.id.income2_type)
    TextView typeText;
    @Bind(R.id.income2_recyclerView)
    RecyclerView recyclerView;

    MoneyBagIncome moneyBagIncome;
    List<MoneyBagIncome.ItemGives> itemGives = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag_income2);
        ButterKnife.bind(this);
        setTitle("收支详情");
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this, this, LinearLayoutManager.VERTICAL, false));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "wallet/v4/getWalletItem");
        request.b("walletItemId", getIntent().getStringExtra("walletItemId"));
        ((c.b.a.e.j) request).a(new MoneyBagIncomeCallback(this, context, MoneyBagIncome.class));
    }

    void showIncomeChart() {
        typeText.setText("收入");
        showItems();
    }

    void showExpenseChart() {
        typeText.setText("支出");
        showItems();
    }

    /**
     * Sets a new adapter over itemGives, then posts ScrollToTopRunnable. The runnable runs on a
     * later pass of the main thread, after this adapter change.
     */
    private void showItems() {
        recyclerView.setAdapter(new InstallmentAdapter(this, itemGives));
        new Handler().post(new ScrollToTopRunnable(this));
    }

    /**
     * Ids not listed in the switch do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.income2_type:
                scrollView.smoothScrollTo(0, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
