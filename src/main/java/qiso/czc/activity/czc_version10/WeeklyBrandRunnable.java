/*
 * Runnable that calls autoRefresh on the weekly brand frame layout, so the refresh can be posted
 * to run later.
 */
package qiso.czc.activity.czc_version10;

class WeeklyBrandRunnable implements Runnable {
  final BrandWeekly_Activity activity;

  WeeklyBrandRunnable(BrandWeekly_Activity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.weeklybrandClassicFrameLayout.autoRefresh();
  }
}
