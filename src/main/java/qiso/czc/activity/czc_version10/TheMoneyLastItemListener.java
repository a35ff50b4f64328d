/*
 * Supplies the last-item-visible callback of the pull-to-refresh list for the money orders
 * activity, whose reference is its only state. onLastItemVisible takes no action.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.adapter.PullToRefreshBase;

class TheMoneyLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final Orders_Management_TheMoneyActivity theMoneyActivity;

    TheMoneyLastItemListener(Orders_Management_TheMoneyActivity theMoneyActivity) {
        this.theMoneyActivity = theMoneyActivity;
    }

    @Override
    public void onLastItemVisible() {
    }
}
