package qiso.czc.fragment.home;

import android.content.Context;
import android.widget.TextView;

import java.util.Collections;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.UserTop;

/**
 * Fills the user centre's coupon counts and wallet balance and keeps the answer on the fragment.
 */
class UserTopCallback extends DialogCallback<UserTop> {
    final UserFragment fragment;
    final TextView myVoucher;
    final TextView cashCoupon;
    final TextView myticket;
    final TextView walletText;

    UserTopCallback(UserFragment fragment, Context context, Class<UserTop> clazz, TextView myVoucher, TextView cashCoupon, TextView myticket, TextView walletText, String refresh) {
        super(context, clazz);
        this.fragment = fragment;
        this.myVoucher = myVoucher;
        this.cashCoupon = cashCoupon;
        this.myticket = myticket;
        this.walletText = walletText;
    }

    @Override
    public void onSuccess(UserTop userTop, Call call, Response response) {
        fragment.userTopList = Collections.singletonList(userTop);
        myVoucher.setText(userTop.getDiscountCoumponNum());
        cashCoupon.setText(userTop.getDiscountCashNum());
        myticket.setText(userTop.getTicketFullNum());
        walletText.setText(userTop.walletBalance);
    }
}
