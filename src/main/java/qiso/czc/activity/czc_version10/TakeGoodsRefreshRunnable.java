/*
 * Makes the activity's newClassicFrameLayout auto-refresh each time this runnable runs.
 */
package qiso.czc.activity.czc_version10;

class TakeGoodsRefreshRunnable implements Runnable {
    TakeGoodsRefreshRunnable(TakeGoodsListActivity takeGoodsActivity) {
        this.activity = takeGoodsActivity;
    }

    final TakeGoodsListActivity activity;
    @Override
    public void run() {
        this.activity.newClassicFrameLayout.autoRefresh();
    }
}
