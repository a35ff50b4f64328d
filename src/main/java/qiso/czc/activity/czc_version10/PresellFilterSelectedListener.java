/*
 * Applies a filter chosen in the side drawer of PresellListGoodsActivity. It closes the drawer and
 * stores the new parameters. It then resets paging and empties the goods list before loading
 * again.
 */
package qiso.czc.activity.czc_version10;

import java.util.Map;

import qiso.czc.adapter.PresellGoodsAdapter;
import qiso.czc.fragment.home.PreselListRightFragment;

/**
 * 筛选抽屉确定：关上抽屉，按筛选条件从第 1 页重新加载商品
 */
class PresellFilterSelectedListener implements PreselListRightFragment.PresellFilterListener {
    final PresellListGoodsActivity activity;

    PresellFilterSelectedListener(PresellListGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(Map<String, String> extraParams) {
        activity.toggleDrawer();
        activity.extraParams = extraParams;
        // Paging and the list are reset before loadGoodsList, so the reload starts at page 1
        // instead of adding to the old results.
        activity.pageCount = 1;
        activity.goods.clear();
        // Only the categoryName kind gets a new adapter here; the other kinds keep their current
        // adapter over the same cleared list.
        if ("categoryName".equals(activity.kindIfBrand)) {
            // A search's grid shows its own results; the filtered goods come into goods (see GoodsListCallback).
            activity.goodsAdapter = new PresellGoodsAdapter(activity, activity.columnCount == 2 ? R.layout.new_goods_presell_gridview_item
                    : R.layout.new_gridview_item_listgoods, activity.columnCount, activity.goods, activity.kindIfBrand, activity.filterType);
            activity.newGoodsGridView.setAdapter(activity.goodsAdapter);
        }
        activity.loadGoodsList(true, activity.qualityId, false);
    }
}
