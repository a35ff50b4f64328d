/*
 * Runnable that, when run, starts the automatic refresh of the wallet activity's balance frame
 * layout, which kicks off its reload.
 */
package qiso.czc.activity.czc_version10;

class BalanceRefreshRunnable implements Runnable {
    final MyMoneyBag_Deal_Activity activity;

    BalanceRefreshRunnable(MyMoneyBag_Deal_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.balanceClassicFrameLayout.autoRefresh();
    }
}
