/*
 * Installment detail for one recharge activity. onCreate finds the views by id, then passes the
 * getWalletRecActItemDetail URL and the walletItemId extra on to a MoneyBagDetailsCallback that
 * holds this activity. refreshViews sets a new MoneyBagInstallmentAdapter over itemGives each time
 * it runs, so itemGives must hold the rows before it is called.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.MoneyBagInstallmentAdapter;
import qiso.czc.model.cn.MoneyBagDetails;
import api.ApiConfig;

/**
 * 充值活动的分期返还 (extra walletItemId): 活动名和每期本金/返现
 */
public class MyMoneyBag_Amortize_Activity extends ActivityBase {

    TextView amortizeTv1;
    RecyclerView recyclerView;
    MoneyBagDetails.WalletRecActItemDetial walletDetail;
    List<MoneyBagDetails.ItemGives> itemGives = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag_amortize);
        setTitle("分期详情");
        amortizeTv1 = (TextView) findViewById(R.id.amortize_tv1);
        recyclerView = (RecyclerView) findViewById(R.id.amortize_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "wallet/v4/getWalletRecActItemDetail");
        // If the extra is missing, getStringExtra gives null, and null is what is passed as
        // walletItemId.
        request.b("walletItemId", getIntent().getStringExtra("walletItemId"));
        ((c.b.a.e.h) request).a(new MoneyBagDetailsCallback(this, context, MoneyBagDetails.class));
    }

    void refreshViews() {
        recyclerView.setAdapter(new MoneyBagInstallmentAdapter(this, itemGives));
    }
}
