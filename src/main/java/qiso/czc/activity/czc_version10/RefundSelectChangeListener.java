/*
 * Called through the refund goods adapter's data-change hook. It sums selectNumber over every
 * adapter item and writes the total into the activity's totalTv.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.adapter.RefundSelectGoodsAdapter;
import qiso.czc.model.cn.ReFundOrderProducts;

/**
 * 改了退货数量后重算"共退 n 件"
 */
class RefundSelectChangeListener implements RefundSelectGoodsAdapter.OnDataChangedListener {
    final RefundOrderCallback callback;

    RefundSelectChangeListener(RefundOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDataChanged() {
        int total = 0;
        RefundSelectGoodsAdapter adapter = callback.activity.adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Example: counts of 2, 0 and 3 give "共退 5 件"; an empty adapter gives 0.
            total += ((ReFundOrderProducts) adapter.getItem(i)).selectNumber;
        }
        callback.activity.totalTv.setText(String.format("共退 %s 件", total + ""));
    }
}
