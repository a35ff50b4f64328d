/*
 * Confirm callback for a cart product's quantity picker. Confirming sets the product count from
 * the picked position, redraws the cart adapter and posts RefreshEvent(1); cancelling does
 * nothing.
 */
package qiso.czc.adapter;

import de.greenrobot.event.EventBus;

import qiso.czc.event.RefreshEvent;

class DefaultNumberCallback implements CartAdapter.SpecActionCallback {
    final ProductItemHolder holder;
    final int position;

    DefaultNumberCallback(ProductItemHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // Position 0 is raised to 1, so the count is at least 1; position 3 gives 3.
        if (position == 0) {
            holder.product.productNumber = 1;
        } else {
            holder.product.productNumber = position;
        }
        holder.owner.owner.notifyDataSetChanged();
        //这里更新数据
        EventBus.getDefault().post(new RefreshEvent(1));
    }

    @Override
    public void onCancel() {

    }
}
