/*
 * Shows the coupons passed in as the "tickerList" JSON extra and hands taps on them to a
 * CouponItemClickListener. onCreate parses the extra with Gson into tickerList and builds the row
 * adapter over that same list, so the rows show whatever the list holds. Each row shows the
 * activity name, the discount with its spend threshold, and a mark on the selected coupon.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.NewMyOrder;

/**
 * 确认订单里选一个供应商的优惠券; 选中(或取消已选的)后广播给确认订单页
 */
public class MyCouponSelectActivity extends ActivityBase {

    @Bind(R.id.coupon_select_recyclerView)
    RecyclerView recyclerView;

    List<NewMyOrder.CompanyInfoDTOBean.TickerListBean> tickerList = new ArrayList<>();
    String isUse;
    Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_select);
        ButterKnife.bind(this);
        extras = getIntent().getExtras();
        // Without extras, or without this extra, tickerList stays the empty list and no rows are
        // shown.
        if (extras != null && extras.getString("tickerList") != null) {
            tickerList = new Gson().fromJson(extras.getString("tickerList"),
                    new TypeToken<List<NewMyOrder.CompanyInfoDTOBean.TickerListBean>>() {
                    }.getType());
        }
        // After this step extras is never null, so later reads of it need no null check.
        if (extras == null) {
            extras = new Bundle();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseRecyclerAdapter<NewMyOrder.CompanyInfoDTOBean.TickerListBean> adapter =
                new BaseRecyclerAdapter<NewMyOrder.CompanyInfoDTOBean.TickerListBean>(this, R.layout.item_my_coupon_select, tickerList) {
                    @Override
                    protected void convert(BaseViewHolder helper, NewMyOrder.CompanyInfoDTOBean.TickerListBean item) {
                        helper.setText(R.id.coupon_select_name, item.activityName == null ? "" : item.activityName);
                        // Example: discountMoney 10 and conditionMoney 99 give "￥10  满99元可用".
                        helper.setText(R.id.coupon_select_money, "￥" + item.discountMoney + "  满" + item.conditionMoney + "元可用");
                        // Rows whose selectedFlag is false get an empty string, which also clears
                        // a mark left over when a row view is reused.
                        helper.setText(R.id.coupon_select_state, item.selectedFlag ? "已选" : "");
                    }
                };
        adapter.setOnItemClickListener(new CouponItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
