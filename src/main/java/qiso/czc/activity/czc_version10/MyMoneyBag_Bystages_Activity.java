/*
 * Recharge cashback summary. onCreate finds the three amount text views and the list by id. It
 * then passes the getWalletRecActItems URL on with a MoneyBagInstallmentCallback that holds this
 * activity. setListAdapter builds the row adapter from walletItems as they are at that moment, so
 * walletItems has to be filled before it is called.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import api.ApiConfig;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.MoneyBagAging;

/**
 * 充值返现: 已返本金、充值赠送、已赠送合计, 及每笔充值活动的返现进度
 */
public class MyMoneyBag_Bystages_Activity extends ActivityBase {

    TextView tvMoney1;
    TextView tvMoney2;
    TextView tvMoney3;
    RecyclerView recyclerView;
    List<MoneyBagAging.WalletRecActItemVos> walletItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag_bystages);
        setTitle("充值返现");
        tvMoney1 = (TextView) findViewById(R.id.bystages_money1);
        tvMoney2 = (TextView) findViewById(R.id.bystages_money2);
        tvMoney3 = (TextView) findViewById(R.id.bystages_money3);
        recyclerView = (RecyclerView) findViewById(R.id.bystages_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "wallet/v4/getWalletRecActItems");
        ((c.b.a.e.h) request).a(new MoneyBagInstallmentCallback(this, context, MoneyBagAging.class));
    }

    void setListAdapter() {
        recyclerView.setAdapter(new BaseRecyclerAdapter<MoneyBagAging.WalletRecActItemVos>(this, R.layout.item_logistics,
                walletItems == null ? new ArrayList<MoneyBagAging.WalletRecActItemVos>() : walletItems) {
            @Override
            protected void convert(BaseViewHolder helper, MoneyBagAging.WalletRecActItemVos item) {
                // Example: money 300 gives text that starts with "充值￥300  ", followed by
                // installmentTypeStr.
                helper.setText(R.id.logistics_context, "充值￥" + item.money + "  " + item.installmentTypeStr);
                // A null status becomes an empty string instead of the text "null".
                helper.setText(R.id.logistics_time, item.installmentStatusStr == null ? "" : item.installmentStatusStr);
            }
        });
    }
}
