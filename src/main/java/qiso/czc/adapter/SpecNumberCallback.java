/*
 * Confirm callback for a spec row's quantity dialog. Confirming stores the preset number on the
 * spec detail, redraws the owning adapter and posts RefreshEvent(1) so listeners reload;
 * cancelling leaves everything unchanged.
 */
package qiso.czc.adapter;

import de.greenrobot.event.EventBus;

import qiso.czc.event.RefreshEvent;
import qiso.czc.model.cn.Cart;

class SpecNumberCallback implements CartAdapter.SpecActionCallback {
    final CartAdapter.SpecItemHolder holder;
    final Cart.SpecDetail detail;
    final int number;

    SpecNumberCallback(CartAdapter.SpecItemHolder holder, Cart.SpecDetail detail, int number) {
        this.holder = holder;
        this.detail = detail;
        this.number = number;
    }

    @Override
    public void onConfirm() {
        detail.productNumber = number;
        holder.owner.notifyDataSetChanged();
        //这里更新数据引起刷新
        EventBus.getDefault().post(new RefreshEvent(1));
    }

    @Override
    public void onCancel() {

    }
}
