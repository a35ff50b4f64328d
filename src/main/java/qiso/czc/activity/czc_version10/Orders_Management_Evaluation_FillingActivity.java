/*
 * Shows the items of one order so they can be reviewed. onCreate looks up the order id, time and
 * list views, then requests order/v41/getEvaluationList with the orderId extra. The reply, parsed
 * as EvaluationList, goes to EvaluationListCallback together with this activity.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.adapter.EvaluationAdapter;
import qiso.czc.model.cn.EvaluationList;
import qiso.czc.utils.common.AppConfig;

/**
 * 评价订单: 列出订单里的商品, 逐件去评价
 */
public class Orders_Management_Evaluation_FillingActivity extends ActivityBase {

    TextView orderIdText;
    TextView orderTimeText;
    ListView evaluationListView;
    EvaluationList evaluation;
    EvaluationAdapter evaluationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_evaluation_filling);
        setTitle("评价订单");
        orderIdText = (TextView) findViewById(R.id.evaluation_order_id);
        orderTimeText = (TextView) findViewById(R.id.evaluation_order_time);
        evaluationListView = (ListView) findViewById(R.id.evaluation_list);
        // The only parameter is orderId from the launching intent; if that extra is absent, the
        // map holds a null value.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("orderId"));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/getEvaluationList");
        request.a(params);
        ((c.b.a.e.j) request).a(new EvaluationListCallback(this, context, EvaluationList.class));
    }
}
