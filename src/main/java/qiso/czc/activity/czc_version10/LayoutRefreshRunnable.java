/*
 * Runnable that, when run, starts the automatic refresh of the brand activity's frame layout,
 * which triggers its data load.
 */
package qiso.czc.activity.czc_version10;

class LayoutRefreshRunnable implements Runnable {
    final HighQualityBrandActivity activity;

    LayoutRefreshRunnable(HighQualityBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refundAfterSaleClassicFrameLayout.autoRefresh();
    }
}
