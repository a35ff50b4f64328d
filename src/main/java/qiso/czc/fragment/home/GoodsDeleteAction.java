/*
 * Confirm handler for the goods-removal sheet. For supply type 4 it uncollects by secondsId with
 * type 5, and otherwise by goodsId with type 1; e.g. a type-3 goods sends goodsId and 1. It
 * removes the row from the adapter in every case.
 */
package qiso.czc.fragment.home;

import android.util.Log;

import qiso.czc.customview.widget.ActionSheetDialog;
import qiso.czc.model.cn.FactoryGoods;

class GoodsDeleteAction extends ActionSheetDialog.ActionSheetListener{
    final CollectionGoodsCallback home;
    final int index;

    GoodsDeleteAction(CollectionGoodsCallback home, int index) {
        this.home = home;
        this.index = index;
    }

    @Override
    public void onConfirm() {
        FactoryGoods goods = home.fragment.adapter2.getGoods(index);
        if (goods != null) {
            home.fragment.requestUncollect(goods.supplyType == 4 ? goods.secondsId : goods.goodsId, goods.supplyType == 4 ? 5 : 1);
        }else {
            Log.e(BaseCollectionFragment.TAG2, "goods 为 null");
        }
        home.fragment.adapter2.removeItem(index);
    }
}
