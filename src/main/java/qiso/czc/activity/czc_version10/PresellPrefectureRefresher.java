/*
 * Runnable that calls autoRefresh on the activity's presellPrefectureFrameLayout when run, so a
 * refresh can be scheduled anywhere a Runnable is accepted.
 */
package qiso.czc.activity.czc_version10;

class PresellPrefectureRefresher implements Runnable {
    final PresellPrefectureActivity activity;

    PresellPrefectureRefresher(PresellPrefectureActivity presellprefectureactivity) {
        activity = presellprefectureactivity;
    }

    @Override
	public void run() {
        activity.presellPrefectureFrameLayout.autoRefresh();
    }
}
