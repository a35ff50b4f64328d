/*
 * Click handler that passes only the bound goods item's id to the adapter callback's sendAd; row
 * position plays no part, so no view holder is kept.
 */
package qiso.czc.adapter.cn.live;

import android.view.View;

import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;

class GoodsIdClickListener implements View.OnClickListener{
    final SelectGoodAdapter adapter;
    final LiveGoodManagerDialogBean goods;

    GoodsIdClickListener(SelectGoodAdapter adapter, LiveGoodManagerDialogBean goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.sendAd(goods.getGoodsId());
    }
}
