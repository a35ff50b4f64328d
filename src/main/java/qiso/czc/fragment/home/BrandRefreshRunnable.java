/*
 * A Runnable that, when run, calls autoRefresh on BrandFragment's brandClassicFrameLayout.
 */
package qiso.czc.fragment.home;

class BrandRefreshRunnable implements Runnable {
    final BrandFragment fragment;

    BrandRefreshRunnable(BrandFragment brandFragment) {
        this.fragment = brandFragment;
    }

    @Override
    public void run() {
        this.fragment.brandClassicFrameLayout.autoRefresh();
    }
}
