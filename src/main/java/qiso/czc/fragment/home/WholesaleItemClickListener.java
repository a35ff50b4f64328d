/*
 * Opens the wholesale list screen when an item in a recycler list is clicked. It reaches the
 * fragment through the WholesaleCallback that owns it.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.WholesaleListActivity;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;

class WholesaleItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final WholesaleCallback holder;

    WholesaleItemClickListener(WholesaleCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked view and position are not passed on, so every item opens the same screen.
        holder.fragment.startActivity(new Intent(this.holder.fragment.activity, WholesaleListActivity.class));
    }
}
