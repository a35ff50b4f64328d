/*
 * Opens the goods list for the tapped brand: the position picks the item from the activity's
 * items, whose brandCompanyId is sent as Kind_Id with Kind_IfBrand set to brandCompanyId.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class UnderwearBrandClickListener implements AdapterView.OnItemClickListener {
     final BrandUnderwearLoadCallback holder;

     UnderwearBrandClickListener(BrandUnderwearLoadCallback holder){
         this.holder=holder;
     }
     @Override
     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         Intent intent = new Intent();
         intent.setClass(holder.activity.context, List_InformationGoodsActivity.class); // 去详情
         intent.putExtra("Kind_IfBrand", "brandCompanyId");
         intent.putExtra("Kind_Id", holder.activity.items.get(position).brandCompanyId);
         // NEW_TASK lets the start succeed from a context that is not an activity.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         holder.activity.context.startActivity(intent);
     }
 }
