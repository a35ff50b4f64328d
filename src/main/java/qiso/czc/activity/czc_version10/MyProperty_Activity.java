/*
 * Shows the user's balance and coupon counts. onCreate posts the stored login account to
 * getuserordermess and passes the reply to PropertyCallback. onClick opens the wallet for the
 * balance row, and for each coupon row it opens MyCouponActivity with a kind number.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import qiso.czc.model.cn.UserTop;
import qiso.czc.utils.common.AppConfig;

/**
 * 我的资产 (旧版): 余额和三种券的张数, 点余额进钱包, 点券进对应的我的优惠券页
 */
public class MyProperty_Activity extends ActivityBase {

    /**
     * 第四个订单数取待评价 (true) 还是已完成 (false)
     */
    static boolean showComment;

    @Bind(R.id.property_money)
    TextView propertyMoney;
    @Bind(R.id.property_cashcoupon)
    TextView propertyCashcoupon;
    @Bind(R.id.property_voucher)
    TextView propertyVoucher;
    @Bind(R.id.property_tick)
    TextView propertyTick;

    List<UserTop> userTops;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_property);
        ButterKnife.bind(this);
        setTitle("我的资产");
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getuserordermess");
        // The account comes from the private preferences shareData under userAccount; "" is sent
        // when nothing is stored.
        request.b("loginphone", getSharedPreferences("shareData", MODE_PRIVATE).getString("userAccount", ""));
        ((c.b.a.e.j) request).a(new PropertyCallback(this, context, UserTop.class));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.property_money_layout:
                startActivity(new Intent(context, MyMoneyBag2_Activity.class));
                break;
            case R.id.property_cashcoupon_layout:
                // The kind numbers are 1 for the cash-coupon row, 2 for the voucher row and 3 for
                // the ticket row.
                MyCouponActivity.start(context, 1);
                break;
            case R.id.property_voucher_layout:
                MyCouponActivity.start(context, 2);
                break;
            case R.id.property_tick_layout:
                MyCouponActivity.start(context, 3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
