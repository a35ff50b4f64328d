/*
 * Applies a quantity typed into the input dialog to one SKU. A negative number is dropped
 * silently, and so is a number above the limit for sale type "4" (seckill quota) or "3" (group-buy
 * quota). Otherwise the count is stored on the bean, recorded in skuSelections by SKU id, and the
 * list redrawn.
 */
package qiso.czc.adapter;

import android.text.TextUtils;

import qiso.czc.customview.widget.InputDialog;

class QuotaInputListener extends InputDialog.SimpleInputListener {
    final SkuQuotaClickListener owner;

    QuotaInputListener(SkuQuotaClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onInput(String s) {
        if (!s.equals("")) {
            // Non-numeric text makes parseInt throw a NumberFormatException.
            int num = Integer.parseInt(s);
            if (num < 0) {
                return;
            }
            if (!TextUtils.isEmpty(owner.owner.saleType)
                    && (owner.owner.saleType.equals("4") || owner.owner.saleType.equals("3"))) {
                int limit = owner.owner.saleType.equals("4") ?
                        owner.bean.parent.seckillQuotaNumber
                        : owner.bean.parent.appGroupBuyFormat.getGroupBuyQuotaQty();
                if (num > limit) {
                    return;
                }
            }
            owner.bean.num = num;
            owner.owner.skuSelections.put(owner.bean.getSkuId(), owner.bean);
            owner.owner.notifyDataSetChanged();
        }
    }
}
