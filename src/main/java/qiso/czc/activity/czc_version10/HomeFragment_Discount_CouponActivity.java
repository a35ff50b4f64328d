/*
 * Coupon centre list. onCreate registers a CouponReceiver for the action named after this class
 * and requests ticket/getTicketCenterList, passing the result to DiscountCouponCallback.
 * onCouponChanged sends the chosen row's ticketId to ticket/userGetTicket and gives
 * DiscountCouponGetCallback that position. onDestroy unregisters the receiver registered in
 * onCreate.
 */
package qiso.czc.activity.czc_version10;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.HomeCouponAdapter;
import qiso.czc.model.cn.Home_CouponData;
import qiso.czc.utils.common.AppConfig;

/**
 * 首页领券中心: 平台优惠券列表, 点"立即领取"领券
 */
public class HomeFragment_Discount_CouponActivity extends ActivityBase {

    ListView couponListView;
    /**
     * final keeps the same list object for the whole life of the activity, so every holder of it
     * sees later changes.
     */
    final List<Home_CouponData.ReturnContextBean> couponList = new ArrayList<>();
    HomeCouponAdapter adapter;
    private CouponReceiver couponReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_discount_coupon);
        setTitle("领券中心");
        couponListView = (ListView) findViewById(R.id.home_discount_coupon_listView);
        couponReceiver = new CouponReceiver(this);
        registerReceiver(couponReceiver, new IntentFilter("HomeFragment_Discount_CouponActivity"));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/getTicketCenterList");
        ((c.b.a.e.j) request).a(new DiscountCouponCallback(this, context, Home_CouponData.ReturnContextBean.class));
    }

    /**
     * 领取第 position 张券
     */
    void onCouponChanged(int position) {
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/userGetTicket");
        // position must be a valid index into couponList, otherwise get throws before any request
        // is made.
        request.b("ticketId", couponList.get(position).ticketId);
        ((c.b.a.e.j) request).a(new DiscountCouponGetCallback(this, context, position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(couponReceiver);
    }
}
