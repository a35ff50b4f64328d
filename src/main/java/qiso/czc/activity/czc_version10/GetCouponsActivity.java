/*
 * Coupon centre that picks one of three modes from the launch extras. For each mode it sets a
 * matching adapter before requesting data. Source "4" lists platform coupons from
 * ticket/getTicketCenterList. Type "3" sends a goods id and a shop id to ticket/getTicketInGoods.
 * Any other launch uses the same endpoint with either goodsId or companyUserId. Each mode hands
 * the response to its own callback class.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.CouponAdapter;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.model.cn.TicketInGoodsInfo;
import qiso.czc.utils.common.AppConfig;

/**
 * 领券中心: 平台券(source "4")、一件商品或一个供应商可领的券, 或商品详情里的店铺券
 */
public class GetCouponsActivity extends ActivityBase {

    @Bind(R.id.get_coupons_recyclerView)
    RecyclerView recyclerView;

    /**
     * 商品/供应商可领的券, 按类型分组
     */
    List<TicketInGoodsInfo> ticketInfos = new ArrayList<>();
    /**
     * Rows for the default mode (any type other than "3"), shown by ticketAdapter.
     */
    List<Campaign_Act_lb> tickets = new ArrayList<>();
    CouponAdapter ticketAdapter;
    /**
     * 商品详情里的店铺优惠券(类型 3)
     */
    List<Campaign_Act_lb> couponList = new ArrayList<>();
    CouponAdapter adapter;
    /**
     * 平台的券
     */
    List<Campaign_Act_lb> campaignList = new ArrayList<>();
    CouponAdapter campaignAdapter;

    /**
     * source: 打开的页面("4" 首页); type "1" 时 id 是商品, "2" 时 id 是供应商
     */
    public static void start(Context context, String source, String type, String id, String extra) {
        Intent intent = new Intent(context, GetCouponsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("extra", extra);
        context.startActivity(intent);
    }

    /**
     * Fixes type to "3", so onCreate takes the shop-coupon branch unless source is "4", which is
     * tested first.
     */
    public static void startForProduct(Context context, String source, String shopId, String goodsId, String extra, String goodsName, String goodsPrice) {
        Intent intent = new Intent(context, GetCouponsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("type", "3");
        intent.putExtra("shopId", shopId);
        intent.putExtra("id", goodsId);
        intent.putExtra("extra", extra);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("goodsPrice", goodsPrice);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coupons);
        ButterKnife.bind(this);
        setTitle("领券中心");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        String source = intent.getStringExtra("source");
        String type = intent.getStringExtra("type");
        String id = intent.getStringExtra("id");
        Map<String, String> params = new HashMap<>();
        // Source is checked before type, so source "4" picks the platform list whatever type was
        // passed.
        if ("4".equals(source)) {
            campaignAdapter = new CouponAdapter(this, campaignList);
            recyclerView.setAdapter(campaignAdapter);
            c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/getTicketCenterList");
            // In this mode params stays empty; no id is sent.
            request.a(params);
            ((c.b.a.e.j) request).a(new CouponListCallback(this, context, Campaign_Act_lb.class));
        } else if ("3".equals(type)) {
            adapter = new CouponAdapter(this, couponList);
            recyclerView.setAdapter(adapter);
            // A null id is sent as an empty string rather than left out.
            params.put("goodsId", id == null ? "" : id);
            params.put("companyUserId", intent.getStringExtra("shopId") == null ? "" : intent.getStringExtra("shopId"));
            c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/getTicketInGoods");
            request.a(params);
            ((c.b.a.e.j) request).a(new TicketCouponsCallback(this, context, TicketInGoodsInfo.class));
        } else {
            ticketAdapter = new CouponAdapter(this, tickets);
            recyclerView.setAdapter(ticketAdapter);
            // Any type other than "1", including null, sends the id as companyUserId. Type "2" is
            // just one of the values that reach that branch.
            if ("1".equals(type)) {
                params.put("goodsId", id == null ? "" : id);
            } else {
                params.put("companyUserId", id == null ? "" : id);
            }
            c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/getTicketInGoods");
            request.a(params);
            ((c.b.a.e.j) request).a(new CouponsCallback(this, context, TicketInGoodsInfo.class));
        }
    }

    /**
     * Target of the back-button click wired by the view binder; other ids do nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy runs the binder's unbind, which clears recyclerView.
        ButterKnife.unbind(this);
    }
}
