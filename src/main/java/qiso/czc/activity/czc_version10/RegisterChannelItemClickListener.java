/*
 * Makes the tapped category the only selected one. Every entry in the activity's channels gets
 * selcet set to whether its index equals the tapped position; the adapter then gets that position
 * and redraws.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

import qiso.czc.adapter.PrimaryBusinessAdapter;

/**
 * 主营品类网格：点击的一项选中，其余取消。
 */
class RegisterChannelItemClickListener implements AdapterView.OnItemClickListener {
    final RegisterChannelCallback callback;
    final PrimaryBusinessAdapter adapter;

    RegisterChannelItemClickListener(RegisterChannelCallback callback, PrimaryBusinessAdapter adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < callback.activity.channels.size(); i++) {
            // Example: tapping position 2 in a list of 4 sets false, false, true, false; tapping
            // the same item again keeps it selected.
            callback.activity.channels.get(i).selcet = i == position;
        }
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }
}
