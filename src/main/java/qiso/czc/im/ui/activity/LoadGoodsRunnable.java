package qiso.czc.im.ui.activity;

/**
 * Starts a pull-down refresh, which shows the header and reloads page 1.
 */
class LoadGoodsRunnable implements Runnable {
    final SelectGoodsActivity activity;

    LoadGoodsRunnable(SelectGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh();
    }
}
