package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.FactoryGoods;

class HomeEventShopItemClickListener implements AdapterView.OnItemClickListener {
    final HomeEventShopNewActivity activity;

    HomeEventShopItemClickListener(HomeEventShopNewActivity homeEventShopNewActivity) {
        this.activity = homeEventShopNewActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // With no activitiesId the tap is ignored. The product page needs the activity id and type
        // as extras alongside the goods id.
        if (this.activity.activitiesId != null) {
            Intent intent = new Intent();
            intent.setClass(this.activity.context, ProductActivity.class);
            intent.putExtra("Good_Id", ((FactoryGoods) this.activity.goodsList.get(i)).goodsId);
            intent.putExtra("ActivitysId", this.activity.activitiesId);
            intent.putExtra("AcType", this.activity.activitiesType);
            this.activity.startActivity(intent);
        }
    }
}
