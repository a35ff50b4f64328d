/*
 * Shows one full-reduction campaign. actFullId and actTypeFull are read from the intent and sent
 * to ticket/getFullReduction. On success, the rule and date texts are filled, and the campaign's
 * scope and creator are stored for the go button's FullReductionClickListener.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.utils.common.AppConfig;

/**
 * 满减活动: 规则和有效期, "去凑单"按活动范围打开商品列表或供应商店铺
 */
public class FullReductionActivity extends ActivityBase {

    String reductionId;
    /**
     * 活动范围(见 CouponUtils.navigateByType)
     */
    String reductionType = "";
    /**
     * 活动所属的供应商, 范围是全店时打开它的店铺
     */
    String reductionName = "";
    TextView ruleText;
    TextView dateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_reduction);
        setTitle("满减活动");
        reductionId = getIntent().getStringExtra("actFullId");
        ruleText = (TextView) findViewById(R.id.full_reduction_rule);
        dateText = (TextView) findViewById(R.id.full_reduction_date);
        // The listener is set before any data arrives, so a tap before onSuccess sees the initial
        // empty reductionType and reductionName.
        findViewById(R.id.full_reduction_go).setOnClickListener(new FullReductionClickListener(this));
        Map<String, String> params = new HashMap<>();
        params.put("actFullId", reductionId);
        params.put("actTypeFull", getIntent().getStringExtra("actTypeFull"));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/getFullReduction");
        request.a(params);
        ((c.b.a.e.j) request).a(new DialogCallback<Campaign_Act_lb>(context, Campaign_Act_lb.class) {
            @Override
            public void onSuccess(Campaign_Act_lb reduction, Call call, Response response) {
                if (reduction == null) {
                    return;
                }
                // A null useType becomes an empty string. createUser is stored as it is and may be
                // null.
                reductionType = reduction.useType == null ? "" : reduction.useType;
                reductionName = reduction.createUser;
                // For example, ticketName "A", conditionMoney 100 and ticketMoney 10 give
                // "A：满100元减10元".
                ruleText.setText(reduction.ticketName + "：满" + reduction.conditionMoney + "元减" + reduction.ticketMoney + "元");
                dateText.setText("活动时间：" + reduction.validStartTime + " 至 " + reduction.validEndTime);
            }
        });
    }
}
