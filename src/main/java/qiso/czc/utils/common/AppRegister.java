/*
 * Broadcast receiver that calls WXAPIFactory.createWXAPI with the receiving context and a null app
 * id on each broadcast, discarding the result.
 */
package qiso.czc.utils.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WXAPIFactory.createWXAPI(context, null);
    }
}
