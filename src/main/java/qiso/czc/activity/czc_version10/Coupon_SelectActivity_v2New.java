/*
 * Lists the user's tickets that can apply to a purchase, either platform tickets or one supplier's
 * tickets, chosen by the kind extra. onCreate binds the views, reads the extras bundle and starts
 * the request. It also passes item clicks, with the same bundle, to GoodsClickListener.
 * CampaignCouponListCallback receives the Campaign_Act_lb results. showEmptyView replaces the list
 * with a message that matches the kind.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;

public class Coupon_SelectActivity_v2New extends ActivityBase implements View.OnClickListener {

    Context context = this;

    /**
     * The accepted kind values, which select ticketSource 1 or 2 in the request.
     */
    public static String CAIDUODUO_KIND = "caiduoduo_cash";
    public static String SUPPLIER_KIND = "gys_cash";

    ListView couponList;

    List<Campaign_Act_lb> campaignList;

    private LoadingDialogHelper helper = new LoadingDialogHelper();

    String kind;
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select_v2new);
        // Must run before loadCoupons, which uses btnTxRight in supplier mode.
        ButterKnife.bind(this);
        couponList = (ListView) findViewById(R.id.list);
        Bundle bundle = getIntent().getExtras();

        // The extras bundle must exist. If kind is neither constant, no branch in loadCoupons sets
        // a title or ticketSource.
        kind = bundle.getString("kind");

        campaignList = new ArrayList<>();
        loadCoupons(bundle);
        couponList.setOnItemClickListener(new GoodsClickListener(this, bundle));

    }

    private void loadCoupons(Bundle bundle) {

        Map<String, String> params = new HashMap<>();
        String url = AppConfig.apiBaseUrl + "ticket/getUserTicketByUseList";

        // Platform mode sends ticketSource 1. Supplier mode sends 2 plus companyUserId and shows
        // the rules button, which is handled by MoneyBagClickListener.
        if (kind.equals(CAIDUODUO_KIND)) {
            setTitle("选择平台优惠");
            params.put("ticketSource", "1");
        } else if (kind.equals(SUPPLIER_KIND)) {
            setTitle("选择供应商优惠");
            btnTxRight.setVisibility(View.VISIBLE);
            btnTxRight.setText("使用规则");
            btnTxRight.setOnClickListener(new MoneyBagClickListener(this));
            btnTxRight.setText("使用规则");
            params.put("ticketSource", "2");
            params.put("companyUserId", bundle.getString("supplierId"));
        }
        // Both modes forward tickId and purchaseJson, and a missing extra goes into the map as
        // null.
        params.put("ticketIds", bundle.getString("tickId"));
        params.put("purchaseProudct", bundle.getString("purchaseJson"));

        c.b.a.e.g builder = c.b.a.a_2.c(url);
        builder.a(params);
        ((c.b.a.e.j) builder).a(new CampaignCouponListCallback(this, activityContext, Campaign_Act_lb.class));

    }

    public void showEmptyView() {
        couponList.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.coupon_Layout);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.none_thing, null);
        LinearLayout newlayout = (LinearLayout) view.findViewById(R.id.none_layout);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params1.gravity = Gravity.CENTER;
        linearLayout.addView(newlayout, params1);
        // Looked up only after the placeholder is added, since none_text lives in the inflated
        // layout.
        TextView textView = (TextView) findViewById(R.id.none_text);
        if (kind.equals(CAIDUODUO_KIND)) {
            textView.setText("暂无符合条件的平台优惠！");
        } else {
            textView.setText("暂无符合条件的供应商优惠！");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

        }
    }
}
