/*
 * Routes row events from the collected-goods adapter to its fragment. A remove tap opens an action
 * sheet confirmed through GoodsDeleteAction, and an item tap opens the product screen. The detail
 * intent always carries the goods id and, for supply types 3, 4 and 5, also the goods' objectId
 * under a key chosen by that type.
 */
package qiso.czc.fragment.home;

import android.content.Intent;

import qiso.czc.activity.czc_version10.ProductActivity;
import qiso.czc.adapter.CollectionGoodsAdapter;
import qiso.czc.customview.widget.ActionSheetDialog;
import qiso.czc.model.cn.FactoryGoods;

// ==================== 商品列表回调 ====================
class CollectionGoodsCallback implements CollectionGoodsAdapter.GoodsActionListener{
    final CollectionGoodsFragment fragment;

    CollectionGoodsCallback(CollectionGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemoveClick(int position) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(fragment.context, true);
        actionSheetDialog.setListener(new GoodsDeleteAction(this, position));
        actionSheetDialog.show();
    }

    @Override
    public void onItemClick(int position) {
        FactoryGoods goods = fragment.adapter2.getGoods(position);
        // A position with no goods does nothing, so no screen opens.
        if (goods == null) return;
        //点击跳转详情
        Intent toProductActivity = new Intent();
        toProductActivity.setClass(fragment.context, ProductActivity.class);
        toProductActivity.putExtra("Good_Id", goods.goodsId);
        // Other supply types add no extra; e.g. type 1 sends only Good_Id, while type 4 adds
        // SecondsId set to objectId.
        switch (goods.supplyType) {

            case 4: //秒杀
                toProductActivity.putExtra("SecondsId", goods.objectId);
                break;
            case 3://团购
                toProductActivity.putExtra("groupBuyId", goods.objectId);
                break;
            case 5://活动
                toProductActivity.putExtra("ActivitysId", goods.objectId);
                break;
        }
        fragment.startActivity(toProductActivity);
    }
}
