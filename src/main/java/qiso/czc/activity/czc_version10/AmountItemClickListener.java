/*
 * Forwards each tap on an item in the amount list to the top-up activity. It passes the tapped
 * row's position to selectAmount.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.AdapterView;

class AmountItemClickListener implements AdapterView.OnItemClickListener {
    final MyMoneyBag_NewTopup_Activity activity;

    AmountItemClickListener(MyMoneyBag_NewTopup_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectAmount(position);
    }
}
