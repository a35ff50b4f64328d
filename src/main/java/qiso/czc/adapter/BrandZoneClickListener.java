/*
 * Opens List_InformationGoodsActivity for one brand zone when its row is clicked. It passes the
 * marker "brandId" under "Kind_IfBrand" and the zone's uuid under "Kind_Id".
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.List_InformationGoodsActivity;
import qiso.czc.model.cn.Brand_Zone;

class BrandZoneClickListener implements View.OnClickListener {
    final BrandZoneAdapter adapter;
    final int position;

    BrandZoneClickListener(BrandZoneAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View paramView) {
        Intent mIntent = new Intent();
        mIntent.setClass(adapter.context, List_InformationGoodsActivity.class);//跳入产品列表页面
        mIntent.putExtra("Kind_IfBrand", "brandId");//将判断品牌或分类的值传过去
        mIntent.putExtra("Kind_Id", adapter.items.get(position).getUuid());//将id传过去
        // The adapter's context need not be an Activity, and starting an activity from a context
        // that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(mIntent);
    }
}
