/*
 * Runnable that calls notifyDataChanged on WholesaleFragment's refreshView, so that call can be
 * deferred by posting it.
 */
package qiso.czc.fragment.home;

class WholesaleRefreshRunnable implements Runnable {
    final WholesaleFragment fragment;

    WholesaleRefreshRunnable(WholesaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshView.notifyDataChanged();
    }
}
