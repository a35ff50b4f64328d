/*
 * Links the bound Network_Monitor_Service back to its NetworkMonitor: on connection it stores the
 * service on the monitor and registers a listener that updates the monitor's state.
 */
package qiso.czc.utils.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import qiso.czc.service.cn.Network_Monitor_Service;

class NetworkServiceConnection implements ServiceConnection {
    final NetworkMonitor manager;

    NetworkServiceConnection(NetworkMonitor manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Setting this field is what lets NetworkMonitor.unbind() actually unbind.
        this.manager.monitorService = ((Network_Monitor_Service.LocalBinder)binder).getService();
        this.manager.monitorService.setOnNetworkStateChangedListener(new NetworkStateListener(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
