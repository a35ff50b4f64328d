/*
 * Opens ProductActivity for the promotion at one row of a ProductListAdapter and always passes its
 * goods id. For supply types 3, 4 and 5 it also passes the item's objectId, under a key that
 * depends on the type; any other type sends the goods id alone.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.ProductActivity;
import qiso.czc.model.cn.ProductDetailsSeeMore;

class PromotionClickListener implements View.OnClickListener {
    final ProductListAdapter owner;
    final int position;

    PromotionClickListener(ProductListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.context, ProductActivity.class);
        intent.putExtra("Good_Id", owner.promotionList.get(position).goodsId);
        if (owner.promotionList.get(position).supplyType == 3)
            intent.putExtra("groupBuyId", owner.promotionList.get(position).objectId);
        if (owner.promotionList.get(position).supplyType == 4)
            intent.putExtra("SecondsId", owner.promotionList.get(position).objectId);
        if (owner.promotionList.get(position).supplyType == 5)
            intent.putExtra("ActivitysId", owner.promotionList.get(position).objectId);
        // NEW_TASK lets startActivity run from a context that is not an Activity, and
        // EXCLUDE_FROM_RECENTS keeps the started task out of the recent-apps list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        owner.context.startActivity(intent);
    }

}
