/*
 * Starts the presale list's refresh programmatically by calling autoRefresh on its frame layout
 * whenever this runnable runs.
 */
package qiso.czc.activity.czc_version10;

class RefreshLayoutTask implements Runnable {
    final PresellListGoodsActivity activity;

    RefreshLayoutTask(PresellListGoodsActivity presellListGoodsActivity) {
        this.activity = presellListGoodsActivity;
    }

    @Override
    public void run() {
        this.activity.newClassicFrameLayout.autoRefresh();
    }
}
