/*
 * Lists where an order's refunds went. It requests order/v41/getRefundMoneyGo with the orderId
 * extra and passes the reply, parsed as MoneyGo, to MoneyGoCallback with this activity.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.widget.ListView;

import qiso.czc.adapter.MoneyGoAdapter;
import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.model.cn.MoneyGo;
import qiso.czc.utils.common.AppConfig;

/**
 * 订单退款去向 (extra orderId): 每笔退款退回到哪里、金额和时间
 */
public class Orders_Management_TheMoneyActivity extends ActivityBase {

    ListView listView;
    MoneyGoAdapter moneyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_the_money);
        setTitle("退款去向");
        PullToRefreshListView refreshListView = (PullToRefreshListView) findViewById(R.id.the_money_listView);
        // The list inside the pull-to-refresh wrapper is kept in listView. Reaching its last row
        // is reported to TheMoneyLastItemListener, which is given this activity.
        listView = refreshListView.getRefreshableView();
        refreshListView.setOnLastItemVisibleListener(new TheMoneyLastItemListener(this));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getRefundMoneyGo");
        request.b("orderId", getIntent().getStringExtra("orderId"));
        ((c.b.a.e.j) request).a(new MoneyGoCallback(this, context, MoneyGo.class));
    }
}
