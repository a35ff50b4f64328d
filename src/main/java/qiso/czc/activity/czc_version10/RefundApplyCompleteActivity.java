/*
 * Confirms a submitted refund request that arrives in the "data" extra; tapping the view opens
 * that refund's detail page and closes this one.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import qiso.czc.model.cn.RefundApply;

/**
 * 退款申请(或修改)已提交: 可查看这张退款单
 */
public class RefundApplyCompleteActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_apply_complete);
        setTitle("提交成功");
        // The extra must be present, because refundApply is read without a null check; a cmAgree
        // of "2" shows the modified text, and any other value shows the submitted text.
        final RefundApply refundApply = (RefundApply) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.refund_complete_text)).setText("2".equals(refundApply.cmAgree)
                ? "退款申请已修改，请等待卖家处理" : "退款申请已提交，请等待卖家处理");
        findViewById(R.id.refund_complete_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRefundDetailActivity.start(context, refundApply.refundId);
                // Because this screen is finished, pressing back on the detail page skips the
                // confirmation.
                finish();
            }
        });
    }
}
