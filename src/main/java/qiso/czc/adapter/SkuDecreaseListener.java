/*
 * Lowers the chosen quantity of one SKU by one when its minus button is tapped. It then stores the
 * SKU in the adapter's selections by SKU id, makes the tapped row the only selected item and
 * refreshes the list.
 */
package qiso.czc.adapter;

import android.view.View;

import qiso.czc.model.cn.FeatureSelectionS_two;

class SkuDecreaseListener implements View.OnClickListener {
    final SkuAdapter adapter;
    final int position;
    final FeatureSelectionS_two.SkuListBean sku;

    SkuDecreaseListener(SkuAdapter adapter, int position, FeatureSelectionS_two.SkuListBean sku) {
        this.adapter = adapter;
        this.position = position;
        this.sku = sku;
    }

    @Override
    public void onClick(View view) {
        //如果售罄
        if (adapter.skuList.get(position).availableFlag == 0)
        {
            return;
        }
        // A count already at 0 stays there and nothing else changes. A sold-out SKU (availableFlag
        // 0) has already returned above.
        if (sku.num > 0) {
            sku.num--;
            adapter.skuSelections.put(sku.getSkuId(), sku);
            // The row position is read from the tapped view's tag, which must hold an Integer or
            // the cast fails.
            int selPost = (int) view.getTag();
            adapter.selectedItems.clear();
            adapter.selectedItems.put(selPost, sku);
            adapter.notifyDataSetChanged();
        }
    }
}
