/*
 * Handles a click on a pay-mode item by attaching two handlers inside the clicked row. One is for
 * the pay button at that position; the other toggles whether all pay methods are shown.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;

/**
 * 支付方式点击监听器
 */
class PayModeItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final MyOrderPayLoadCallback loadCallback;

    PayModeItemClickListener(MyOrderPayLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onItemClick(View viewOnClick, int position) {
        // The handlers are set on each item click, so a row's buttons respond only after the row
        // itself has been clicked once. Later clicks replace them with new instances.
        viewOnClick.findViewById(R.id.order_pay_mode_bt).setOnClickListener(new PayModeButtonClickListener(this, position));
        viewOnClick.findViewById(R.id.order_pay_all).setOnClickListener(new PayModeToggleClickListener(this));
    }
}
