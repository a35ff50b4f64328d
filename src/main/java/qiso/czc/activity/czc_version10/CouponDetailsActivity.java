/*
 * Shows a single user coupon. onCreate reads the userTicketId extra and starts a request for that
 * ticket, and TicketDetailsCallback receives the reply together with this activity.
 * showTicketDetails then fills the bound views from the ticket field: a background chosen by
 * usability and type, the amount, a type label, the issuer, the validity window, the minimum
 * order, numbered usage notes and an optional round icon. The ticket field must be set before
 * showTicketDetails or the click handler runs, because both read it directly.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.TicketCoupon;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.CouponUtils;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ImageOptions;
import qiso.czc.utils.common.NumberUtils;

public class CouponDetailsActivity extends ActivityBase {

    public String userTicketId;
    public String couponSourceKey;

    /**
     * Ordered so that ticketType 1 picks the first entry, 2 the second and 3 the third.
     */
    int[] ticketBackgrounds = new int[]{
            R.mipmap.orangebgios,
            R.mipmap.redbgios,
            R.mipmap.purplebgios
    };

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
    ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.platform_name_tv)
    TextView platformNameTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.data_tv)
    TextView dataTv;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.request_tv)
    TextView requestTv;
    @Bind(R.id.note_tv)
    TextView noteTv;
    @Bind(R.id.btn_layout)
    LinearLayout btnLayout;
    @Bind(R.id.layout2)
    LinearLayout layout2;
    @Bind(R.id.app_icon)
    MyImageView appIcon;
    @Bind(R.id.detailsLayout)
    ViewGroup detailsLayout;

    TicketCoupon ticket;


    @OnClick(R.id.btn_layout)
    public void onClick() {
        CouponUtils.navigateByType(activityContext, ticket.ticketId, ticket.ticketId, ticket.createUser, "1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        ButterKnife.bind(this);

        setTitle("劵详情");

        // If the extra is missing, this is null, and null is passed on unchanged as the request
        // parameter.
        userTicketId = getIntent().getStringExtra("userTicketId");

        loadTicket(userTicketId);
    }

    private void loadTicket(String userTicketId) {
        // The reply is parsed as TicketCoupon by TicketDetailsCallback, which is given this
        // activity.
        c.b.a.e.g builder = c.b.a.a_2.b(AppConfig.apiBaseUrl + "ticket/getTicketById");
        builder.b("userTicketId", userTicketId);
        ((c.b.a.e.h) builder).a(new TicketDetailsCallback(this, activityContext, TicketCoupon.class));
    }

    public void showTicketDetails() {
        // A usable coupon gets a coloured background chosen by type, and an unusable one gets the
        // gray image. For example, a usable type 2 ticket takes index 1, while a usable type 7
        // ticket falls to index 0.
        if (CouponUtils.isCouponUsable(ticket, couponSourceKey)) {
            int color = ticket.ticketType;
            switch (color) {
                case 1:
                case 2:
                case 3:
                    layout1.setBackgroundResource(ticketBackgrounds[color - 1]);
                    break;
                default:
                    layout1.setBackgroundResource(ticketBackgrounds[0]);
                    break;
            }
        } else {
            layout1.setBackgroundResource(R.mipmap.graybgios);
        }

        moneyTv.setText("¥" + NumberUtils.formatNumber(ticket.ticketMoney) + "元");

        // Types other than 1, 2 and 3 leave the label empty, so the issuer line then shows the
        // name alone.
        String type = "";
        switch (ticket.ticketType) {
            case 1:
                type = "优惠券";
                break;
            case 2:
                type = "现金券";
                break;
            case 3:
                type = "满减券";
                break;
        }

        // 来源1平台2供应商
        if (ticket.ticketSource == 2) {
            // Source 2 shows the supplier's name. Every other source value, not only 1, shows the
            // fixed platform name.
            platformNameTv.setText(ticket.supplierName + type);
        } else {
            platformNameTv.setText("示例商城平台" + type);
        }

        dataTv.setText("有效限期: " + ticket.validStartTime + " - " + ticket.validEndTime);
        requestTv.setText(String.format(Locale.getDefault(), "订单满%s元可以使用",
                NumberUtils.formatNumber(ticket.conditionMoney)));

        StringBuilder sb = new StringBuilder();
        // The notes arrive as one string split on a literal pipe, and each part becomes a numbered
        // line. For example, "a|b" builds "1. a\n2. b\n", and the final newline is removed below.
        String[] notes = ticket.useKnow.split("\\|");
        int i = 0;
        for (String note : notes) {
            sb.append(++i).append(". ");
            sb.append(note).append("\n");
        }
        // Removes the newline after the last note so the text does not end in a blank line.
        sb.deleteCharAt(sb.lastIndexOf("\n"));
        noteTv.setText(sb.toString());

        // The image loads only when a URL is present. The placeholder also serves as the error
        // image; otherwise appIcon keeps what the layout set.
        if (!TextUtils.isEmpty(ticket.ticketImgUrl)) {
            GlideImageLoader imageLoader = ImageLoaderApplication.getImageLoader();
            ImageOptions options = new ImageOptions();
            options.setLoadingRes(R.mipmap.avatar_ticket_pic);
            options.setErrorRes(R.mipmap.avatar_ticket_pic);
            imageLoader.loadCircleUrl(appIcon, ticket.ticketImgUrl, options);
        }
    }

}
