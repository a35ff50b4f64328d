package qiso.czc.fragment.home;

/**
 * Runs the delayed first load of a BaseLazyFragment that was not attached yet when it became
 * visible.
 */
class LazyLoadRunnable implements Runnable {
    final BaseLazyFragment fragment;

    LazyLoadRunnable(BaseLazyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onVisible();
    }
}
