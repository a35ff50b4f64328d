/*
 * Attaches a new click listener to the select icon of the tapped row. The icon only responds after
 * its row has been tapped once, and each row tap replaces that icon's previous listener.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;

class TimesBuySelectListener implements BaseRecyclerAdapter.OnItemClickListener {
    final TimesBuyFragment fragment;
    TimesBuySelectListener(TimesBuyFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onItemClick(View view, int position) {
        view.findViewById(R.id.timesBuySelectedImg).setOnClickListener(new TimesBuyItemClickListener(this,position));
    }
}
