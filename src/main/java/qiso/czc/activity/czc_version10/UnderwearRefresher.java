/*
 * Calls autoRefresh on the activity's underwearClassicFrameLayou each time it runs.
 */
package qiso.czc.activity.czc_version10;

class UnderwearRefresher implements Runnable
{
	final BrandUnderwear_Activity activity;

	UnderwearRefresher(BrandUnderwear_Activity act)
	{
		this.activity = act;
	}

	@Override
	public void run()
	{
		activity.underwearClassicFrameLayou.autoRefresh();
	}
}
