/*
 * Turns a successful user summary response into the profile header. It saves the store name and
 * avatar URL to preferences, loads the avatar, builds five order-status entries into the
 * fragment's headList and fills the wallet, coupon and member-grade views. The order and meaning
 * of the five counts depend on the stored userType, while the labels and icons depend on
 * NewUserFragment.isStoreMode. The finished headList is then wrapped in a new UserTopAdapter on
 * the top grid.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Call;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.UserTopAdapter;
import api.callback.DialogCallback;
import qiso.czc.customview.widget.CircularImage;
import qiso.czc.model.cn.UserTop;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ImageOptions;
import qiso.czc.utils.common.DebugLog;

class NewUserInfoCallback extends DialogCallback<UserTop> {

    final NewUserFragment fragment;

    NewUserInfoCallback(NewUserFragment fragment, Context context, Class<UserTop> clazz) {
        super(context, clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserTop userTop, Call call, Response response) {
        // Cleared first, so a repeated success replaces the entries instead of adding five more.
        fragment.headList.clear();
        SharedPreferences.Editor editor = fragment.prefs.edit();
        // These preference values are what NewUserFragmentReceiver's name-only path later reads
        // back.
        editor.putString("storeName", userTop.userName);
        editor.putString("userImg", userTop.getUserImg());
        editor.apply();
        DebugLog.logError("cddfdfdfdff", userTop.getTicketFullNum());
        DebugLog.logError("cddfdfdfdff", userTop.walletBalance);

        // Five counts in a fixed order that lines up with the label and icon arrays by index. For
        // userType "1" the list is not paid, group-buy (null becomes "0"), not received, not
        // commented, refund. For any other type it is not paid, not delivered, not received,
        // finished, refund.
        List<String> numberList = new ArrayList<>();
        numberList.add(userTop.getNotPay());

        if (fragment.prefs.getString("userType", "").equals("1")) {
            if (userTop.notGroupBuy == null) {
                numberList.add("0");
            } else {
                numberList.add(userTop.notGroupBuy);
            }
        } else {
            numberList.add(userTop.getNotDelivery());
        }
        numberList.add(userTop.getNotReceive());

        if (fragment.prefs.getString("userType", "").equals("1")) {
            numberList.add(userTop.getNotComment());
        } else {
            numberList.add(userTop.getFinishOrder());
        }
        numberList.add(userTop.getNotRefund());
        String headImg = userTop.getUserImg();
        // A null avatar URL would throw here; an empty one skips loading and leaves the current
        // image.
        if (!headImg.equals("")) {
            GlideImageLoader imageLoader = ImageLoaderApplication.getImageLoader();
            ImageOptions options = new ImageOptions();
            CircularImage image = fragment.headImage;
            options.setErrorRes(R.mipmap.myportraiticon);
            options.setLoadingRes(R.mipmap.myportraiticon);
            imageLoader.loadUrl(image, headImg, options, ImageView.ScaleType.CENTER_CROP);
        }

        // Each index j builds one map: "text" holds the label, "number" an icon resource and
        // "text1" the count string. The label and icon arrays in use need at least five entries.
        for (int j = 0; j < numberList.size(); j++) {
            Map<String, Object> map = new HashMap<>();
            if (NewUserFragment.isStoreMode) {
                map.put("text", AppConfig.orderStatusLabels[j]);
                map.put("number", AppConfig.paymentIcons[j]);
            } else {
                map.put("text", AppConfig.orderPaymentStatusLabels[j]);
                // Outside store mode, indices 1 to 3 take their own icons and only 0 and 4 use
                // paymentIcons.
                if (j == 1 || j == 2 || j == 3) {
                    if (j == 1) {
                        map.put("number", R.mipmap.mysupplierdeliveryicon);
                    } else if (j == 2) {
                        map.put("number", R.mipmap.mysupplier_bubble_icon);
                    } else {
                        map.put("number", R.mipmap.mysupplierevaluats3);
                    }
                } else {
                    map.put("number", AppConfig.paymentIcons[j]);
                }
            }
            map.put("text1", numberList.get(j));

            fragment.headList.add(map);

            // This block does not depend on j, so it leaves the same view state after each of the
            // five passes.
            if (fragment.prefs.getString("userType", "").equals("1")) {
                fragment.myPreferentialLinearLayout.setVisibility(View.VISIBLE);
                fragment.user_my_wallet.setText(userTop.walletBalance);
                // An empty or null coupon count is shown as "0".
                if (TextUtils.isEmpty(userTop.getDiscountCashNum())) {
                    fragment.user_cash_coupon.setText("0");
                } else {
                    fragment.user_cash_coupon.setText(userTop.getDiscountCashNum());
                }
                if (TextUtils.isEmpty(userTop.getDiscountCoumponNum())) {
                    fragment.user_coupons.setText("0");
                } else {
                    fragment.user_coupons.setText(userTop.getDiscountCoumponNum());
                }

                fragment.userAuxiliaryFunction.setVisibility(View.VISIBLE);

            } else {
                fragment.myPreferentialLinearLayout.setVisibility(View.GONE);
                fragment.userAuxiliaryFunction.setVisibility(View.GONE);
            }

            // A memberLevel from "1" to "10" picks the matching badge background. Any other value
            // keeps the current background and makes the badge visible, and a null memberLevel
            // throws.
            if (userTop.memberLevel.equals("1")) {
                fragment.userNameMemberGrade.setBackgroundResource(R.mipmap.my_member_01);
            } else if (userTop.memberLevel.equals("2")) {
                fragment.userNameMemberGrade.setBackgroundResource(R.mipmap.my_member_02);
            } else if (userTop.memberLevel.equals("3")) {
                fragment.userNameMemberGrade.setBackgroundResource(R.mipmap.my_member_03);
            } else if (userTop.memberLevel.equals("4")) {
                fragment.userNameMemberGrade.setBackgroundResource(R.mipmap.my_member_04);
            } else if (userTop.memberLevel.equals("5")) {
                fragment.userNameMemberGrade.setBackgroundResource(R.mipmap.my_member_05);
            } else if (userTop.memberLevel.equals("6")) {
                fragment.userNameMemberGrade.setBackgroundResource(R.mipmap.my_member_06);
            } else if (userTop.memberLevel.equals("7")) {
                fragment.userNameMemberGrade.setBackgroundResource(R.mipmap.my_member_07);
            } else if (userTop.memberLevel.equals("8")) {
                fragment.userNameMemberGrade.setBackgroundResource(R.mipmap.my_member_08);
            } else if (userTop.memberLevel.equals("9")) {
                fragment.userNameMemberGrade.setBackgroundResource(R.mipmap.my_member_09);
            } else if (userTop.memberLevel.equals("10")) {
                fragment.userNameMemberGrade.setBackgroundResource(R.mipmap.my_member_10);
            } else {
                fragment.userNameMemberGrade.setVisibility(View.VISIBLE);
                fragment.userNameMemberGrade.setVisibility(View.VISIBLE);
            }
            DebugLog.logError("dssdad", fragment.headList);

        }
        // The adapter is built after the loop, so it always wraps all five entries.
        UserTopAdapter userTopAdapter = new UserTopAdapter(fragment.getActivity(), R.layout.gridview_item_usertop, fragment.headList);
        fragment.userGridviewToptitle.setAdapter(userTopAdapter);
    }
}
