/*
 * Lists the coupons that can be taken for one goods and shop, and takes one when a broadcast asks
 * for it. onCreate registers drawReceiver for the action Product_details_CouponActivity, then asks
 * ticket/getTicketInGoods with goodsId and companyUserId and flattens each returned info's list
 * into coupons for PopCouponAdapter. A broadcast with DrawMoney true carries the coupon's
 * position, which drawCoupon uses to pick the ticketId for ticket/userGetTicket and passes on to
 * CouponGetCallback. The receiver is unregistered in onDestroy.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.ListDialogCallback;
import qiso.czc.adapter.PopCouponAdapter;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.model.cn.TicketInGoodsInfo;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * 商品可领的优惠券 (extras goodsId, shopId): 点"立即领取"领券
 */
public class Product_details_CouponActivity extends ActivityBase {

    /**
     * The adapter gets this same list; it is cleared and refilled in place so notifyDataSetChanged
     * shows the new rows.
     */
    final List<Campaign_Act_lb> coupons = new ArrayList<>();
    PopCouponAdapter couponAdapter;
    LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
    private final BroadcastReceiver drawReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without DrawMoney true are ignored; a missing pos extra means position 0.
            if (intent.getBooleanExtra("DrawMoney", false)) {
                drawCoupon(intent.getIntExtra("pos", 0));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_coupon);
        setTitle("领取优惠券");
        couponAdapter = new PopCouponAdapter(this, coupons);
        ((ListView) findViewById(R.id.product_coupon_listView)).setAdapter(couponAdapter);
        registerReceiver(drawReceiver, new IntentFilter("Product_details_CouponActivity"));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/getTicketInGoods");
        // Missing extras are sent as empty strings instead of null.
        request.b("goodsId", getIntent().getStringExtra("goodsId") == null ? "" : getIntent().getStringExtra("goodsId"));
        request.b("companyUserId", getIntent().getStringExtra("shopId") == null ? "" : getIntent().getStringExtra("shopId"));
        ((c.b.a.e.j) request).a(new ListDialogCallback<TicketInGoodsInfo>(context, TicketInGoodsInfo.class) {
            @Override
            public void onSuccess(List<TicketInGoodsInfo> infos, Call call, Response response) {
                coupons.clear();
                for (TicketInGoodsInfo info : infos) {
                    // Infos with a null list are skipped, so an empty or list-less reply leaves
                    // coupons empty.
                    if (info.list != null) {
                        coupons.addAll(info.list);
                    }
                }
                couponAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 领取第 position 张券 (CouponGetCallback 更新它的状态)
     */
    void drawCoupon(int position) {
        loadingDialog.show(this);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/userGetTicket");
        // position indexes coupons as it stands when the broadcast arrives, so it must be within
        // the loaded list.
        request.b("ticketId", coupons.get(position).ticketId);
        ((c.b.a.e.j) request).a(new CouponGetCallback(this, context, position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(drawReceiver);
    }
}
