/*
 * Wallet transaction history with a type filter and paging. onCreate sets up a MyMoneyAdapter over
 * items and a pull-to-refresh header with a MyMoneyBagRefreshHandler, then posts a
 * BalanceRefreshRunnable. loadDealList passes page and a deal type to getWalletDeal, with a
 * MoneybagCallback that holds this activity. A tab tap sets dealType, resets page to 1 and
 * isRefresh to true, and loads again, so the list restarts from the first page of that type.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.MyMoneyAdapter;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.Moneybag;
import qiso.czc.utils.common.AppConfig;

/**
 * 钱包收支明细: 全部 / 收入 / 支出, 下拉刷新, 上拉下一页
 */
public class MyMoneyBag_Deal_Activity extends ActivityBase {

    @Bind(R.id.deal_refreshLayout)
    PtrClassicFrameLayout balanceClassicFrameLayout;
    @Bind(R.id.deal_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.deal_emptyView)
    View emtryView;

    List<Moneybag.Item> items = new ArrayList<>();
    MyMoneyAdapter adapter;
    /**
     * 0 全部, 1 收入, 2 支出
     */
    int dealType = 0;
    /**
     * The page sent with each request; every tab tap puts it back to 1.
     */
    int page = 1;
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bag_deal);
        ButterKnife.bind(this);
        setTitle("收支明细");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyMoneyAdapter(this, items);
        adapter.setOnItemClickListener(new WalletItemClickListener(this));
        recyclerView.setAdapter(adapter);
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        balanceClassicFrameLayout.setHeaderView(header);
        balanceClassicFrameLayout.addPtrUIHandler(header);
        // Mode BOTH allows both pull-down and pull-up, and MyMoneyBagRefreshHandler handles both.
        balanceClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
        balanceClassicFrameLayout.setPtrHandler(new MyMoneyBagRefreshHandler(this));
        // Posted with a 100 ms delay instead of running directly, so the first load starts after
        // onCreate has returned.
        new Handler().postDelayed(new BalanceRefreshRunnable(this), 100);
    }

    /**
     * Uses the dealType argument, not the field, together with the current page field. Both go out
     * as strings: page 2 with type 1 gives page="2" and dealType="1".
     */
    void loadDealList(int dealType) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("dealType", "" + dealType);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "wallet/v4/getWalletDeal");
        request.a(params);
        ((c.b.a.e.j) request).a(new MoneybagCallback(this, context, Moneybag.class));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                // Returns early, so back neither resets paging nor starts a load.
                return;
            case R.id.deal_tab_all:
                dealType = 0;
                break;
            case R.id.deal_tab_income:
                dealType = 1;
                break;
            case R.id.deal_tab_expense:
                dealType = 2;
                break;
        }
        // Reached by the three tabs, the only other bound views. Each one reloads its type from
        // page 1.
        page = 1;
        isRefresh = true;
        loadDealList(dealType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
