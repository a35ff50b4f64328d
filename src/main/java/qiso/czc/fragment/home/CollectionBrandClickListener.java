/*
 * Handles taps on the collected-brands list. A row tap opens List_InformationGoodsActivity
 * filtered by that brand's brandCompanyId. A remove tap opens an ActionSheetDialog whose
 * confirmation goes to RemoveBrandCallback with the same position.
 */
package qiso.czc.fragment.home;

import android.content.Intent;

import qiso.czc.activity.czc_version10.List_InformationGoodsActivity;
import qiso.czc.adapter.CollectionBrandAdapter;
import qiso.czc.customview.widget.ActionSheetDialog;

class CollectionBrandClickListener implements CollectionBrandAdapter.BrandActionListener {
    final CollectionBrandFragment fragment;

    CollectionBrandClickListener(CollectionBrandFragment fragment) {
       super();
       this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
       Intent intent = new Intent(this.fragment.context, List_InformationGoodsActivity.class);
       // Kind_IfBrand names the kind of key being passed, and Kind_Id carries the id of the brand
       // at the tapped position.
       intent.putExtra("Kind_IfBrand", "brandCompanyId");
       intent.putExtra("Kind_Id", this.fragment.brandAdapter.getBrand(position).brandCompanyId);
       this.fragment.startActivity(intent);
    }

    @Override
    public void onRemoveClick(int position) {
       ActionSheetDialog dialog = new ActionSheetDialog(this.fragment.context, false);
       dialog.setListener(new RemoveBrandCallback(this, position));
       dialog.show();
    }
 }
