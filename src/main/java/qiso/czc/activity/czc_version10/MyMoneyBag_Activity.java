/*
 * Wallet item list. onCreate reads the item list passed in as the "Moneybag.Items" extra into
 * pendingData. It then sets up a MyMoneyAdapter over the empty moneyBagList and passes the
 * wallet/checkPayPass URL on with a MyMoneyBagCallback that holds this activity.
 * cacheProductListFromDB swaps the rows in place. Row taps go to MoneyBagItemClickListener, and
 * while checkPassed is false the set-password entry shows a dialog.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.MyMoneyAdapter;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.Moneybag;
import api.ApiConfig;

/**
 * 钱包明细: 设置过支付密码后才显示传入的明细 (extra "Moneybag.Items"), 点一行看该笔收益
 */
public class MyMoneyBag_Activity extends ActivityBase {

    @Bind(R.id.money_bag_recyclerView)
    RecyclerView recyclerView;

    List<Moneybag.Item> moneyBagList = new ArrayList<>();
    MyMoneyAdapter adapter;
    boolean checkPassed;
    List<Moneybag.Item> pendingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag_list);
        ButterKnife.bind(this);
        setTitle("钱包明细");
        pendingData = (List<Moneybag.Item>) getIntent().getSerializableExtra("Moneybag.Items");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps moneyBagList itself, which is why cacheProductListFromDB refills that
        // list instead of assigning a new one.
        adapter = new MyMoneyAdapter(this, moneyBagList);
        adapter.setOnItemClickListener(new MoneyBagItemClickListener(this));
        recyclerView.setAdapter(adapter);
        c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "wallet/checkPayPass");
        ((c.b.a.e.h) request).a(new MyMoneyBagCallback(this, context, String.class));
    }

    /**
     * Replaces all rows with items. A null items leaves the list empty, and notifyDataSetChanged
     * redraws in both cases.
     */
    void cacheProductListFromDB(List<Moneybag.Item> items) {
        moneyBagList.clear();
        if (items != null) {
            moneyBagList.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.money_bag_set_password:
                // Once checkPassed is true the tap does nothing.
                if (!checkPassed) {
                    DialogHelper dialogHelper = new DialogHelper(context);
                    dialogHelper.showConfirm(context, "为了您的资金安全，请先设置支付密码。", "以后", "设置", new MyMoneyBagDialogClickListener(this, dialogHelper));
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
