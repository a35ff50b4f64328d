package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.adapter.MyRefundMoneyGoAdapter;
import api.ApiConfig;
import qiso.czc.customview.widget.Home_todaylistview;
import qiso.czc.model.cn.WhereaboutsMoney;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 退款流程,钱款去向
 */
public class MyRefundMoneyGoActivity extends ActivityBase {

    @Bind(R.id.nameTv)
    TextView nameTv;
    @Bind(R.id.dateTv)
    TextView dateTv;
    @Bind(R.id.moneyTv)
    TextView moneyTv;
    @Bind(R.id.listView)
    Home_todaylistview listView;

    String refundId;
    int userType;
    MyRefundMoneyGoAdapter adapter;

    /**
     * The refund id travels as the "refundId" extra. onCreate reads it back under the same key, so
     * both places must change together.
     */
    public static void start(Context context, String refundId) {
        Intent intent = new Intent(context, MyRefundMoneyGoActivity.class);
        intent.putExtra("refundId", refundId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrefund_money_go);
        ButterKnife.bind(this);
        setTitle("钱款去向");
        refundId = getIntent().getStringExtra("refundId");
        // Sent to the server as "1" for a merchant and "0" otherwise. It is computed once at
        // creation, so a role change while this screen is open is not picked up.
        userType = ImageLoaderApplication.isMerchant() ? 1 : 0;
        adapter = new MyRefundMoneyGoAdapter();
        listView.setAdapter(adapter);

        // Runs only after the views are bound and the adapter is set, because the callback is
        // handed this activity.
        requestWhereaboutsMoney();
    }

    /**
     * Posts refundId and userType to the whereabouts endpoint and parses the response as
     * WhereaboutsMoney. A missing extra puts a null refundId into the map.
     */
    private void requestWhereaboutsMoney() {
        String url = ApiConfig.baseUrl + "v_3_2/refund/whereaboutsMoney";
        Map<String, String> params = new HashMap<>();
        params.put("refundId", refundId);
        params.put("userType", userType + "");
        c.b.a.e.g requestBuilder = c.b.a.a_2.b(url);
        requestBuilder.a(params);
        ((c.b.a.e.h) requestBuilder).a(new MyRefundMoneyCallback(this, context, WhereaboutsMoney.class));
    }
}
