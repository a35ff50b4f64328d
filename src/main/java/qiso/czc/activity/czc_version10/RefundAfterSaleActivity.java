/*
 * Reuses MyRefundSearchActivity's screen and list for the seller's refunds. The search box becomes
 * a button that opens a separate search screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 退款/售后(卖家): 可同意退款、发货, 搜索框点开搜索页
 */
public class RefundAfterSaleActivity extends MyRefundSearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listType = 2;
        setTitle("退款/售后");
        // Not focusable, so a tap opens MyRefundSearchActivity with reund_use_type 2 instead of
        // letting the user type here.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activityContext, MyRefundSearchActivity.class);
                intent.putExtra("reund_use_type", 2);
                startActivity(intent);
            }
        });
        // The first load runs only after listType has been set to 2.
        searchRefunds(true);
    }
}
