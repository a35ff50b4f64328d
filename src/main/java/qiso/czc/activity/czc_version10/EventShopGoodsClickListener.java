/*
 * Opens product details for a tapped event goods item.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 活动专场的商品：打开商品详情，带上活动 id 和活动类型
 */
class EventShopGoodsClickListener implements AdapterView.OnItemClickListener {
    final Home_EventShopActivity activity;

    EventShopGoodsClickListener(Home_EventShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, ProductActivity.class);
        // The position indexes goods directly, so grid rows must follow goods in order.
        intent.putExtra("Good_Id", activity.goods.get(position).goodsId);
        // sortLabel is sent as ActivitysId and lastMessage as AcType.
        intent.putExtra("ActivitysId", activity.sortLabel);
        intent.putExtra("AcType", activity.lastMessage);
        activity.startActivity(intent);
    }
}
