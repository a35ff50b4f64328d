/*
 * Receives the discount chosen in the batch price dialog for one row of the order price editor. It
 * marks the row, stores the discount text and preferential flag, computes the discounted amount
 * from the row price, redraws, and posts PriceChangedEvent(1).
 */
package qiso.czc.adapter;

import de.greenrobot.event.EventBus;

import qiso.czc.customview.widget.BatchModifiedPriceDialog;
import qiso.czc.event.PriceChangedEvent;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.NumberUtils;

class PriceDialogCallback extends BatchModifiedPriceDialog.BatchPriceCallback {
    final ModifyOrderPriceAdapter.ModifyPriceHolder holder;
    final double price;

    PriceDialogCallback(ModifyOrderPriceAdapter.ModifyPriceHolder holder, double price) {
        this.holder = holder;
        this.price = price;
    }

    @Override
    public void onPriceSet(String discount, int isPreferential) {
        super.onPriceSet(discount, isPreferential);
        DebugLog.logError("dsadsadsdsasd", discount + "-------------" + isPreferential);
        holder.owner.items.get(holder.position).isAllSelected = true;
        holder.owner.items.get(holder.position).isPreferential = isPreferential;
        holder.owner.items.get(holder.position).aFewFold = discount;
        // discount is read in tenths, so muchDiscount = price × discount / 10; price 200 with
        // discount "8.5" gives 170 before formatting.
        holder.owner.items.get(holder.position).muchDiscount
                = "" + holder.owner.formatter.format(price * (NumberUtils.parseDoubleOrZero(discount) / 10.0));
        holder.owner.notifyDataSetChanged();
        EventBus.getDefault().post(new PriceChangedEvent(1));
    }
}
