/*
 * Binds a context to Network_Monitor_Service and tracks whether the network is connected.
 * NetworkServiceConnection fills monitorService once bound and registers NetworkStateListener,
 * which updates connected.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import qiso.czc.service.cn.Network_Monitor_Service;

public class NetworkMonitor {
    /**
     * Starts true, so a first report of connected changes nothing.
     */
    boolean connected = true;
    private ServiceConnection serviceConnection = new NetworkServiceConnection(this);
    private Context context;
    Network_Monitor_Service monitorService;
    private String name;

    public NetworkMonitor(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void unbind() {
        // monitorService is set only after the connection arrives, so calling this earlier does
        // nothing.
        if(this.monitorService != null) {
            this.context.unbindService(this.serviceConnection);
            Log.e("service", "执行unbind()");
        }

    }

    public void bind() {
        Intent intent = new Intent(this.context, Network_Monitor_Service.class);
        Log.e("service", "service start");
        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not running.
        this.context.bindService(intent, this.serviceConnection, 1);
    }
}
