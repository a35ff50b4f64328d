/*
 * Opens a brand screen for one tapped row of a BrandPrefectureAdapter. The row's data is read from
 * the adapter's prefectures list at the stored position when the click happens, not when the
 * listener is built.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Brand_ZoneActivity;
import qiso.czc.activity.czc_version10.List_InformationGoodsActivity;

class BrandClickListener implements View.OnClickListener {
    final BrandPrefectureAdapter owner;
    final int position;

    BrandClickListener(BrandPrefectureAdapter brandPrefectureAdapter, int i) {
        owner = brandPrefectureAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // Type 3 opens the brand zone page with the row's image URL and uuid; every other type
        // falls through to a goods list filtered by that uuid as a brand id.
        if (owner.type == 3) {
            Intent intent = new Intent();
            intent.setClass(owner.context, Brand_ZoneActivity.class);
            intent.putExtra("ImgUrl", owner.prefectures.get(position).getImgUrl());
            intent.putExtra("BrandId", owner.prefectures.get(position).getUuid());
            owner.context.startActivity(intent);
            return;
        }
        Intent intent2 = new Intent();
        intent2.setClass(owner.context, List_InformationGoodsActivity.class);
        intent2.putExtra("Kind_IfBrand", "brandId");
        intent2.putExtra("Kind_Id", owner.prefectures.get(position).getUuid());
        // NEW_TASK is added only on this branch, so this start also works when owner.context is
        // not an Activity.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(intent2);
    }
}
