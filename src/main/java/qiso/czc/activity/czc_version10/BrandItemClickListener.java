/*
 * Opens the presale goods list filtered by brand. The string "brandId" is passed under
 * Kind_IfBrand as a marker, and the clicked brand's id is passed under Kind_Id.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.adapter.BrandAdapter;

class BrandItemClickListener implements BrandAdapter.OnItemClickListener {

	final Finder_BrandActivity activity;

	BrandItemClickListener(Finder_BrandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
		Intent intent = new Intent();
		intent.setClass(activity.context, PresellListGoodsActivity.class);
		intent.putExtra("Kind_IfBrand", "brandId");
		// position indexes activity.brands directly, so the adapter and this list must stay in
		// step.
		intent.putExtra("Kind_Id", activity.brands.get(position).getBrandId());
		activity.context.startActivity(intent);
	}
}
