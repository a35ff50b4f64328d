/*
 * Shows the details of one ticket, which is a coupon or a cash voucher. start opens it with a
 * ticket id and a use type as intent extras. onCreate binds the views, hides the amount, unit, use
 * button and progress bar, and then sends a request for the ticket. The use type decides which
 * parameter name carries the id. bindTicket fills the title, background, supplier name, validity
 * dates, minimum spend and usage notes from the ticket field.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import c.b.a.a_2;
import c.b.a.e.h;
import c.b.a.e.g;
import qiso.czc.customview.widget.CustomProgressBar;
import qiso.czc.model.cn.TicketCoupon;
import qiso.czc.utils.common.AppConfig;

public class CouponAllDetailsActivity extends ActivityBase {
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;

    @Bind(R.id.coupons_reduction_all)
    LinearLayout coupons_reduction_all;
    @Bind(R.id.name_tv)
    TextView allCouponDescribeTv;
    @Bind(R.id.money_num_tv)
    TextView allCouponMoney;
    @Bind(R.id.explain_tv)
    TextView allCouponTypeMoney;
    @Bind(R.id.note_tv)
    TextView informationList;
    @Bind(R.id.date_tv)
    TextView allCouponDetailsTypeMoney;
    @Bind(R.id.coupons_reduction_ll)
    LinearLayout coupons_reduction_ll;
    @Bind(R.id.use_btn)
    Button use_btn;
    @Bind(R.id.progressBar)
    CustomProgressBar progressBar;
    @Bind(R.id.money_unit_tv)
    TextView money_unit_tv;

    /**
     * Set from the intent in onCreate and sent as the value of the request parameter.
     */
    public String userTicketId;
    public String useType;
    public String ticketId;
    public String ticketKey;
    /**
     * bindTicket reads all of its data from this object, so it must be set before bindTicket runs.
     */
    TicketCoupon ticket;

    int[] backgrounds = new int[]{R.mipmap.orangebgios, R.mipmap.redbgios,
            R.mipmap.purplebgios};

    /**
     * The use-type extra key is spelled "usetTape", and onCreate reads it back under the same
     * spelling; changing one without the other loses the value.
     */
    public static void start(Context context, String userTicketId,
                             String useType) {
        Intent intent = new Intent(context, CouponAllDetailsActivity.class);
        intent.putExtra("userTicketId", userTicketId);
        intent.putExtra("usetTape", useType);
        context.startActivity(intent);
    }

    /**
     * A use type of "1" sends the id as "userTicketId", and any other value sends it as
     * "ticketId".
     */
    private void loadTicket(String userTicketId) {
        if (useType.equals("1")) {
            ticketKey = "userTicketId";
        } else {
            ticketKey = "ticketId";
        }
        // The endpoint is the configured API base URL plus "ticket/getTicketById".
        g request = a_2.b(AppConfig.apiBaseUrl
                + "ticket/getTicketById");
        request.b(ticketKey, userTicketId);
        ((h) request).a(new CouponDetailsCallback(this, context,
                TicketCoupon.class));
    }

    public void bindTicket() {

        // Type 1 gets the coupon title and background, type 2 the cash title and background, and
        // any other type gets a generic title and keeps the layout's background.
        switch (ticket.ticketType) {
            case 1:// 优惠券
                setTitle("优惠券详情");
                coupons_reduction_ll.setBackgroundResource(R.mipmap.item_coupons_list_top);
                break;
            case 2:// 现金券
                setTitle("现金券详情");
                coupons_reduction_ll.setBackgroundResource(R.mipmap.cash_background);
                break;
            default:
                setTitle("券详情");
        }
        allCouponDescribeTv.setText(ticket.supplierName);
        allCouponDetailsTypeMoney.setText("有效限期: " + ticket.validStartTime + " - "
                + ticket.validEndTime);
        // Builds the minimum-spend line; a conditionMoney of 50 shows as 满50元可以使用.
        allCouponTypeMoney.setText("满" + ticket.conditionMoney + "元可以使用");
        StringBuilder builder = new StringBuilder();
        // The pipe is escaped because split takes a regular expression, in which a bare pipe means
        // alternation.
        for (String note : ticket.useKnow.split("\\|")) {
            builder.append(note);
            builder.append(" ");
        }
        // Removes the space appended after the last note; notes "A|B" give "A B " and then "A B",
        // shown as "A B 可叠加使用". An empty useKnow splits to one empty string, so the builder holds
        // a single space and this call removes it.
        builder.deleteCharAt(builder.lastIndexOf(" "));
        informationList.setText(builder.toString() + " " + "可叠加使用");


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_details);
        ButterKnife.bind(this);
        userTicketId = getIntent().getStringExtra("userTicketId");
        useType = getIntent().getStringExtra("usetTape");
        // These four views are hidden before any data arrives, and bindTicket does not show them
        // again.
        allCouponMoney.setVisibility(View.GONE);
        use_btn.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        money_unit_tv.setVisibility(View.GONE);
        loadTicket(userTicketId);

    }
}
