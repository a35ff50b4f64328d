/*
 * Opens ProductActivity for the tapped TimeSell item. It passes the item's goods id, seconds id,
 * seconds number and stock as extras, plus a Type of 4.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.ProductActivity;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.model.cn.TimeSell;

class TimeSellItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final TimeSellFragment fragment;

    TimeSellItemClickListener(TimeSellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes items directly, so it has to match the adapter's row order.
        TimeSell timeSell = fragment.items.get(position);
        Intent intent = new Intent(fragment.activity, ProductActivity.class);
        intent.putExtra("Good_Id", timeSell.secondsGoodId);

        intent.putExtra("SecondsId", timeSell.secondsId);
        intent.putExtra("SecondsNum", timeSell.secondsNumber);

        intent.putExtra("SecondsStock",timeSell.secondsStock);
        // Type is put as an int, so ProductActivity has to read it with getIntExtra.
        intent.putExtra("Type", 4);
        fragment.activity.startActivity(intent);
    }

}
