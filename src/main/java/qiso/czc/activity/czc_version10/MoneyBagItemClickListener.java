/*
 * Item click handler for the wallet list. The clicked position indexes the activity's
 * moneyBagList, and that entry goes as the "Moneybag.Item" extra to MyMoneyBag_Income_Activity, so
 * positions must match the list the adapter shows.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;

class MoneyBagItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final MyMoneyBag_Activity activity1;

    MoneyBagItemClickListener(MyMoneyBag_Activity myMoneyBagActivity) {
        this.activity1 = myMoneyBagActivity;
    }

    @Override
    public void onItemClick(View view, int item) {
        Intent intent = new Intent(this.activity1.context, MyMoneyBag_Income_Activity.class);
        intent.putExtra("Moneybag.Item", this.activity1.moneyBagList.get(item));
        this.activity1.startActivity(intent);
    }
}
