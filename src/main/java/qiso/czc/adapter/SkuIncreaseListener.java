/*
 * Raises the chosen quantity of one SKU by one when its plus button is tapped. It then stores the
 * SKU in the adapter by SKU id, makes the tapped row the only selected item and refreshes the
 * list. For sale type "4" or "3", the total across all SKUs of the same product is capped by that
 * product's quota.
 */
package qiso.czc.adapter;

import android.text.TextUtils;
import android.view.View;

import qiso.czc.model.cn.FeatureSelectionS_two;
import qiso.czc.utils.common.ToastHelper;

class SkuIncreaseListener implements View.OnClickListener {
    final SkuAdapter adapter;
    final int position;
    final FeatureSelectionS_two.SkuListBean sku;

    SkuIncreaseListener(SkuAdapter adapter, int position, FeatureSelectionS_two.SkuListBean sku) {
        this.adapter = adapter;
        this.position = position;
        this.sku = sku;
    }

    @Override
    public void onClick(View view) {
        if (adapter.skuList.get(position).availableFlag == 0) {
            return;
        }
        //秒杀或团购商品，总购买数量不能大于限购数量
        if(TextUtils.isEmpty(adapter.saleType)==false && (adapter.saleType.equals("4") || adapter.saleType.equals("3"))){
            // Type "4" takes seckillQuotaNumber and type "3" takes the group-buy quota.
            int limitNumber = (adapter.saleType.equals("4")) ? sku.parent.seckillQuotaNumber : sku.parent.appGroupBuyFormat.getGroupBuyQuotaQty();
            int buyNumber = 0;
            // The total sums every SKU of the parent, this one included. With a quota of 5 and
            // counts of 2 and 3 the total is 5, so the tap shows a toast instead of adding.
            for (FeatureSelectionS_two.SkuListBean sku2 : sku.parent.skuList)
            {
                buyNumber += sku2.num;
            }
            // A quota of 0 or less means there is no cap.
            if(limitNumber > 0 )
            {
                if(buyNumber < limitNumber )
                    sku.num++;
                else
                    ToastHelper.showToast("超过购买数量");
            }
            else{
                sku.num++;
            }
        }
        else {
            sku.num++;
        }
        // The SKU is stored and the list refreshed even when the cap blocked the increase.
        adapter.skuSelections.put(sku.getSkuId(), sku);
        // The row position comes from the view's tag, which must hold an Integer.
        int selPost = (int) view.getTag();
        adapter.selectedItems.clear();
        adapter.selectedItems.put(selPost, sku);
        adapter.notifyDataSetChanged();
    }
}
