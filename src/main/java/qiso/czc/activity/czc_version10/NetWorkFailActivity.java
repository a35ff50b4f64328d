/*
 * Screen shown when the network fails. onCreate inflates the layout, registers a
 * NetWorkFailReceiver for the "NetWorkFailActivity" broadcast action and attaches a
 * NetWorkRetryClickListener to the retry area. Both the receiver and the listener hold this
 * activity, and onDestroy unregisters the receiver.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RelativeLayout;

public class NetWorkFailActivity extends ActivityBase {

    private BroadcastReceiver netReceiver;
    Context activityContext = this;

    private void registerNetReceiver() {
        netReceiver = new NetWorkFailReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NetWorkFailActivity");
        registerReceiver(netReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_networkfail);
        registerNetReceiver();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.networkh_no_tautology);
        relativeLayout.setOnClickListener(new NetWorkRetryClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before registerNetReceiver has run.
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
    }
}
