/*
 * Reacts to broadcasts that change how the goods list fragment shows or sorts its goods. A "one"
 * extra switches to a single-column layout and "two" switches to a two-column layout; each
 * rebuilds the adapter over the current tab's list and records the choice in the static
 * columnMode. A "Price" extra on the third tab sets a new sort type and reloads that tab from its
 * first page.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import qiso.czc.adapter.GoodsColumnAdapter;
import qiso.czc.utils.common.DebugLog;

class ListGoodsReceiver extends BroadcastReceiver {
    final List_GoodsActivity.List_Goods_Fragment fragment;

    ListGoodsReceiver(List_GoodsActivity.List_Goods_Fragment listGoodsFragment) {
        super();
        this.fragment = listGoodsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras are checked in order. An intent that carries both "one" and "two" therefore
        // takes the single-column branch.
        if (intent.getBooleanExtra("one", false)) {
            List_GoodsActivity.List_Goods_Fragment.columnMode = 1;
            DebugLog.logError("bbb", "列表" + List_GoodsActivity.List_Goods_Fragment.columnMode);
            this.fragment.goodsGridView.setNumColumns(1);
            // If tabIndex is outside 0 to 2, no adapter is built, and the earlier goodsAdapter is
            // set on the grid again.
            if (this.fragment.tabIndex == 0) {
                this.fragment.goodsAdapter = new GoodsColumnAdapter(this.fragment.getActivity(), R.layout.gridview_item_listgoods, 1, this.fragment.firstTabGoods);
            }
            if (this.fragment.tabIndex == 1) {
                this.fragment.goodsAdapter = new GoodsColumnAdapter(this.fragment.getActivity(), R.layout.gridview_item_listgoods, 1, this.fragment.secondTabGoods);
            }
            if (this.fragment.tabIndex == 2) {
                this.fragment.goodsAdapter = new GoodsColumnAdapter(this.fragment.getActivity(), R.layout.gridview_item_listgoods, 1, this.fragment.thirdTabGoods);
            }
            this.fragment.goodsGridView.setAdapter(this.fragment.goodsAdapter);
        } else if (intent.getBooleanExtra("two", false)) {
            List_GoodsActivity.List_Goods_Fragment.columnMode = 2;
            DebugLog.logError("bbb", "大图" + List_GoodsActivity.List_Goods_Fragment.columnMode);
            this.fragment.goodsGridView.setNumColumns(2);
            if (this.fragment.tabIndex == 0) {
                this.fragment.goodsAdapter = new GoodsColumnAdapter(this.fragment.getActivity(), R.layout.gridview_item_homerecommend, 2, this.fragment.firstTabGoods);
            }
            if (this.fragment.tabIndex == 1) {
                this.fragment.goodsAdapter = new GoodsColumnAdapter(this.fragment.getActivity(), R.layout.gridview_item_homerecommend, 2, this.fragment.secondTabGoods);
            }
            if (this.fragment.tabIndex == 2) {
                this.fragment.goodsAdapter = new GoodsColumnAdapter(this.fragment.getActivity(), R.layout.gridview_item_homerecommend, 2, this.fragment.thirdTabGoods);
            }
            this.fragment.goodsGridView.setAdapter(this.fragment.goodsAdapter);
        } else if (intent.getBooleanExtra("Price", false) && this.fragment.tabIndex == 2) {
            this.fragment.loadingDialog.show(context);
            int pricestatus = intent.getIntExtra("PriceStatus", 0);
            // PriceStatus 1001 sets sortType to 2, and 1002 sets it to 4. Any other value,
            // including the default 0 when the extra is missing, keeps the current sortType but
            // still reloads.
            if (pricestatus == 1001) {
                this.fragment.sortType = 2;
            } else if (pricestatus == 1002) {
                this.fragment.sortType = 4;
            }
            // The tab's list is cleared and page is reset to 1 before loadGoods("Down") runs. This
            // stops the re-sorted results from being appended after the old ones.
            this.fragment.thirdTabGoods.clear();
            this.fragment.page = 1;
            this.fragment.loadGoods("Down");
        }
    }
}
