/*
 * Receives connectivity reports from the service and copies each change into the owning
 * NetworkMonitor's connected flag, reached through the connection that created this listener.
 */
package qiso.czc.utils.common;

import android.util.Log;

import qiso.czc.service.cn.Network_Monitor_Service;

class NetworkStateListener implements Network_Monitor_Service.OnNetworkStateChangedListener {
    final NetworkServiceConnection connection;

    NetworkStateListener(NetworkServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {
        // Repeated reports of the same state are ignored; two consecutive false reports update and
        // log once.
        if(this.connection.manager.connected != connected) {
            this.connection.manager.connected = connected;
            if(this.connection.manager.connected) {
                Log.e("service", "重连——netbat");
            } else {
                Log.e("service", "已断开——netbat");
            }
        }
    }
}
