/*
 * Service type chooser: a click on either row starts the refund application for the orderId extra
 * and closes this screen.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 选择售后类型 (extra orderId): 仅退款或退货退款, 然后去填退款申请
 */
public class MyRefundSelectApplyActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund_select_apply);
        ButterKnife.bind(this);
        setTitle("选择服务类型");
    }

    public void onClick(View view) {
        // Read on each click; a missing extra is passed on as null.
        String orderId = getIntent().getStringExtra("orderId");
        switch (view.getId()) {
            case R.id.refund_select_apply_money:
                // Refund-only uses status 2 and return-and-refund uses status 1; finish() means
                // going back from the form skips this chooser.
                MyRefundApplyActivity.startWithRefundStatus(context, "申请退款", orderId, 2);
                finish();
                break;
            case R.id.refund_select_apply_goods:
                MyRefundApplyActivity.startWithRefundStatus(context, "申请退货退款", orderId, 1);
                finish();
                break;
        }
    }
}
