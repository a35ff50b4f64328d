/*
 * Opens the bank-card binding web screen on a debounced click, using the context held by the bank
 * manager activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.activity.czc_version10.webhtml.Web_SafeBank_BindingCardActivity;
import qiso.czc.utils.common.DebouncedClickListener;

 class BankCardBindClickListener extends  DebouncedClickListener{
    /**
     * Fixed at construction; only its context is read, when the click arrives.
     */
    final User_BankManagerActivity activity;

    BankCardBindClickListener(User_BankManagerActivity activity){
        this.activity=activity;
    }

    @Override
    protected void onDebouncedClick(View view) {
        Web_SafeBank_BindingCardActivity.start(activity.context);
    }
}
