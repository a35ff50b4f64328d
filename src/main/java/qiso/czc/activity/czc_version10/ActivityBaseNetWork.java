/*
 * Adds no behaviour to ActivityBase: startActivity only passes the intent to the superclass.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;

/**
 * 
 * 网络基类
 *
 */
public class ActivityBaseNetWork extends ActivityBase {
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

}
