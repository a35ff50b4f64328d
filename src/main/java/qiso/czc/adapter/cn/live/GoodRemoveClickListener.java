/*
 * Click handler that removes one goods bean from the adapter's data list and then tells the
 * selectListener which goods id was removed.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.model.cn.live.LiveGoodSelectBean;
import qiso.czc.model.cn.live.LiveProductDetailBean;

class GoodRemoveClickListener implements View.OnClickListener {
    final LiveGoodSelectAdapter adapter;
    final LiveGoodSelectBean goodsBean;
    final LiveProductDetailBean product;

    GoodRemoveClickListener(LiveGoodSelectAdapter liveGoodSelectAdapter, LiveGoodSelectBean liveGoodSelectBean, LiveProductDetailBean liveProductDetailBean) {
        this.adapter = liveGoodSelectAdapter;
        this.goodsBean = liveGoodSelectBean;
        this.product = liveProductDetailBean;
    }

    @Override
    public void onClick(View v) {
        // List.remove(Object) matches by equals; if the bean is no longer in data the list is
        // unchanged, but onRemove below still fires. The adapter is not notified here.
        this.adapter.data.remove(this.goodsBean);
        this.adapter.selectListener.onRemove(this.product.getGoodsId());
    }
}
