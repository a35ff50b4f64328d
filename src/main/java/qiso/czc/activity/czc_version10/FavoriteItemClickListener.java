/*
 * Opens the product detail screen for a tapped favourite and passes its goods id as "Good_Id".
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener{

   final FavoritesActivity activity;

    FavoriteItemClickListener(FavoritesActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Supply types "1", "2" and "3" all lead to ProductActivity. Any other type leaves the
        // intent without a component. getSupplyType must be non-null.
        if (activity.favorites.get(position).getSupplyType().equals("1")) {
            intent.setClass(activity.context, ProductActivity.class);
        } else if (activity.favorites.get(position).getSupplyType().equals("2")) {
            intent.setClass(activity.context, ProductActivity.class);
        } else if (activity.favorites.get(position).getSupplyType().equals("3")) {
            intent.setClass(activity.context, ProductActivity.class);
        }
        intent.putExtra("Good_Id", activity.favorites.get(position).getGoodsId());

        activity.startActivity(intent);
    }
}
