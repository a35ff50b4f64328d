/*
 * Handles a tap on a payment-method row. It marks the row selected and records its text in
 * selectedPayKind. For the "银联" row it starts a payment through BankPay or UnionPayManager; for
 * any other row it hands the chosen text back to the caller as an activity result.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import qiso.czc.utils.common.BankPay;
import qiso.czc.utils.common.UnionPayManager;

//支付
class PayKindItemClickListener implements AdapterView.OnItemClickListener {
    final Orders_management_PayKindActivity activity;
    PayKindItemClickListener(Orders_management_PayKindActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // notifyDataSetInvalidated makes the list redraw its rows, so the highlight moves to the
        // tapped position.
        activity.payKindAdapter.setSelectedPosition(position);
        activity.payKindAdapter.notifyDataSetInvalidated();
        // Each payKinds entry is a map whose "text" value names the method. The row position
        // indexes payKinds directly.
        activity.selectedPayKind = activity.payKinds.get(position).get("text")
                .toString();
        if (activity.selectedPayKind.equals("银联")) {
            Intent intent = activity.getIntent();
            // EXTRA_PAY_TYPE picks the payment path: 1 uses BankPay, 2 or 22 use UnionPayManager
            // with that value, 3 (a wallet top-up) BankPay's wallet payment, and any other value,
            // including the default 0, does nothing.
            int payment = intent.getIntExtra(Orders_management_PayKindActivity.EXTRA_PAY_TYPE, 0);
            if (payment == 1) {
                BankPay bankPay = new BankPay(activity.payActivity);
                bankPay.requestAgbankPayment(activity.payInfo);
            }else if(payment == 2){
                UnionPayManager bankPay = new UnionPayManager(activity.payActivity,payment);
                bankPay.startPayment(activity.payInfo);
            }else if(payment == 22){
                UnionPayManager bankPay = new UnionPayManager(activity.payActivity,payment);
                bankPay.startPayment(activity.payInfo);
            }else if(payment == 3){
                new BankPay(activity.payActivity).requestWalletPayment(activity.payInfo);
            }
            // This path returns without calling setResult, so the caller gets no chose_value from
            // it.
            return ;
        }
        // Other methods are returned with result code 1011 and their text under chose_value. The
        // activity is not finished here, so the caller receives the result only when the activity
        // later finishes.
        Intent it = new Intent();
        it.putExtra("chose_value", activity.selectedPayKind);
        activity.setResult(1011, it);
    }
}
