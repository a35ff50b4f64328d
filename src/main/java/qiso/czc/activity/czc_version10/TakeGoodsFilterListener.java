/*
 * Reacts to a new filter from PreselListRightFragment in TakeGoodsListActivity: it toggles the
 * drawer, stores the chosen parameters, puts a fresh PresellGoodsAdapter on the grid and reloads
 * from page 1.
 */
package qiso.czc.activity.czc_version10;

import java.util.Map;

import qiso.czc.adapter.PresellGoodsAdapter;
import qiso.czc.fragment.home.PreselListRightFragment;

class TakeGoodsFilterListener implements PreselListRightFragment.PresellFilterListener{
    final TakeGoodsListActivity activity;

    TakeGoodsFilterListener(TakeGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(Map<String, String> extraParams) {
        this.activity.toggleDrawer();
        this.activity.extraParams = extraParams;
        // Rebuilt with the current column count over the activity's goodsList, replacing the
        // adapter the grid had before.
        this.activity.listAdapter = new PresellGoodsAdapter(this.activity.activity, R.layout.new_goods_presell_gridview_item, this.activity.columnCount, this.activity.goodsList, "categoryId", "");
        this.activity.newGoodsGridView.setAdapter(this.activity.listAdapter);
        // Set before loadGoods runs, so the reload sees page 1 together with the extraParams
        // stored above.
        this.activity.pageIndex = 1;
        this.activity.loadGoods(true, this.activity.qualityId, false);
    }
}
