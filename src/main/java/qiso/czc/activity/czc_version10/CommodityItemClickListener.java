/*
 * Opens the product detail screen for the tapped supplier commodity and passes that item's goods
 * id as the "Good_Id" extra.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CommodityItemClickListener implements AdapterView.OnItemClickListener {
   final Supplier_CommodityActivity activity;

   CommodityItemClickListener(Supplier_CommodityActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent i = new Intent();
      // Supply types "1", "2" and "3" all resolve to ProductActivity, and each branch reads the
      // item at position from goodsList again.
      if (activity.goodsList.get(position).getSupplyType().equals("1")) {
         i.setClass(activity.context, ProductActivity.class);
      } else if (activity.goodsList.get(position).getSupplyType().equals("2")) {
         i.setClass(activity.context, ProductActivity.class);
      } else if (activity.goodsList.get(position).getSupplyType().equals("3")) {
         i.setClass(activity.context, ProductActivity.class);
      }

      // The goods id is attached whichever branch matched.
      i.putExtra("Good_Id", activity.goodsList.get(position).getGoodsId());
      activity.startActivity(i);
   }
}
