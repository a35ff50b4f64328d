/*
 * Lets the user rate one product of an order and write a review, then sends orderId, productId,
 * score and content to order/v41/addEvaluation. The rating bar starts at ratingScore and reports
 * changes to OrderEvaluationRatingListener, which is given this activity. submit reads ratingScore
 * at the moment of sending.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 评价一件商品: 星级(至少 1 星)和文字
 */
public class Orders_Management_Evaluation_ReportActivity extends ActivityBase {

    /**
     * 提交成功后置为 true
     */
    static boolean isEvaluated = false;

    /**
     * Starts at five stars and also sets the bar's initial value.
     */
    float ratingScore = 5;
    EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_evaluation_report);
        setTitle("发表评价");
        RatingBar ratingBar = (RatingBar) findViewById(R.id.evaluation_rating);
        ratingBar.setRating(ratingScore);
        ratingBar.setOnRatingBarChangeListener(new OrderEvaluationRatingListener(this));
        contentEdit = (EditText) findViewById(R.id.evaluation_content);
        findViewById(R.id.evaluation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Stops with a toast when the trimmed text is empty, so a review made only of spaces is not
     * sent.
     */
    void submit() {
        String content = contentEdit.getText().toString().trim();
        if (content.length() == 0) {
            ToastHelper.showToast("请填写评价内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra("orderId"));
        params.put("productId", getIntent().getStringExtra("productId"));
        // The cast drops any fraction, so a rating of 3.5 is sent as "3".
        params.put("score", "" + (int) ratingScore);
        params.put("content", content);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/addEvaluation");
        request.a(params);
        ((c.b.a.e.j) request).a(new EvaluationReportCallback(this, context));
    }
}
