/*
 * Opens the refund list with listType 1 and turns the search box into a button.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;

/**
 * 我的退款(买家): 全部退款单, 搜索框点开搜索页
 */
public class MyRefundActivity extends MyRefundSearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listType = 1;
        setTitle("我的退款");
        // Not focusable, so a tap reaches RefundClickListener instead of starting text entry.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(new RefundClickListener(this));
        searchRefunds(true);
    }
}
