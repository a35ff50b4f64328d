/*
 * Runnable that starts an automatic refresh on the given CartFragment's ptrClassicFrameLayout when
 * run.
 */
package qiso.czc.fragment.home;

class CartRefreshRunnable implements Runnable {
    final CartFragment fragment;

    CartRefreshRunnable(CartFragment arg0) {
        fragment = arg0;
    }

    @Override
    public void run() {
        fragment.ptrClassicFrameLayout.autoRefresh();
    }
}
