/*
 * Opens ProductActivity for the tapped grid item and passes the goodsId at that position in the
 * activity's goodsList as Good_Id. The grid's adapter must show that same list so positions match.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GoodsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Home_advertisementActivity activity;

    GoodsItemClickListener(Home_advertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity.context, ProductActivity.class);
        intent.putExtra("Good_Id", activity.goodsList
                .get(position).goodsId);
        activity.startActivity(intent);

    }
}
