/*
 * Handles the claim button of a campaign coupon. An already claimed coupon (status "2") goes to
 * MainActivity and posts ExitEvent(1). Any other status posts ticketId to ticket/userGetTicket and
 * maps the returned return_code onto the coupon's status, then refreshes the CouponAdapter.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogStringCallback;
import qiso.czc.activity.czc_version10.MainActivity;
import qiso.czc.event.ExitEvent;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 领券按钮: 已领到的去使用(回首页), 否则领取; 领取结果按 return_code 更新这张券的状态
 */
class CouponUseClickListener implements View.OnClickListener {
    final CouponAdapter adapter;
    final Campaign_Act_lb coupon;

    CouponUseClickListener(CouponAdapter adapter, Campaign_Act_lb coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View view) {
        // With the constant first, a null status falls through to the claim request instead of
        // throwing.
        if ("2".equals(coupon.ticketUserGetStatus)) {
            adapter.context.startActivity(new Intent(adapter.context, MainActivity.class));
            EventBus.getDefault().post(new ExitEvent(1));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", coupon.ticketId);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/userGetTicket");
        request.a(params);
        ((c.b.a.e.j) request).a(new DialogStringCallback(adapter.context) {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                // If the body is not JSON, code stays empty and the default branch skips the
                // refresh.
                String code = "";
                try {
                    code = new JSONObject(body).optString("return_code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (code) {
                    case "SUCCESS":
                        ToastHelper.showToast("领取成功");
                        // Bumps alreadyGetNum locally, so the row reflects the claim without a
                        // reload.
                        coupon.alreadyGetNum++;
                        coupon.setTicketUserGetStatus("2");
                        break;
                    case "TICKET_NO_NUM":
                        ToastHelper.showToast("券已领完");
                        coupon.setTicketUserGetStatus("3");
                        break;
                    case "EXCEED_GET_NUM":
                        ToastHelper.showToast("超过领取数量");
                        // Over the limit still counts as claimed ("2"), so the next tap goes to
                        // the home page instead of retrying.
                        coupon.setTicketUserGetStatus("2");
                        break;
                    case "NO_TICKET":
                        ToastHelper.showToast("优惠券已下架结束");
                        // Sold out and withdrawn both end at status "3".
                        coupon.setTicketUserGetStatus("3");
                        break;
                    default:
                        // Unknown codes return before notifyDataSetChanged and leave the coupon
                        // untouched.
                        return;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
