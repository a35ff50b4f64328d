package qiso.czc.activity.czc_version10;

/**
 * Wraps brandPreferenceClassicFrameLayout.autoRefresh() so it can be posted as a task.
 */
class BrandPreferenceRunnable implements Runnable {
    final BrandPreference_Activity activity;
    BrandPreferenceRunnable(BrandPreference_Activity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.brandPreferenceClassicFrameLayout.autoRefresh();
    }
}
