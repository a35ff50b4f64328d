/*
 * Opens the income detail screen for a tapped wallet entry, passing its walletItemId under the
 * extra "walletItemId". The tapped position indexes directly into the activity's items list.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;

class WalletItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final MyMoneyBag_Deal_Activity activity;

    WalletItemClickListener(MyMoneyBag_Deal_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity.activityContext, MyMoneyBag_Income2_Activity.class);
        intent.putExtra("walletItemId", activity.items.get(position).walletItemId);
        activity.startActivity(intent);
    }
}
