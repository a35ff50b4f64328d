package qiso.czc.fragment.home;

/**
 * Holds the fragment so ptrClassicFrameLayout.autoRefresh() can run later as a Runnable.
 */
class TimeSellAutoRefreshTask implements Runnable {
        final TimeSellFragment fragment;

        TimeSellAutoRefreshTask(TimeSellFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.ptrClassicFrameLayout.autoRefresh();
        }
}
