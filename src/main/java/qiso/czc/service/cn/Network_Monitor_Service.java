/*
 * Bound service that checks connectivity when created and on each connectivity broadcast, writes
 * the result as the boolean "Net_Work" into the "shareData" preferences, and after writing passes
 * it to the one registered listener. The binder hands the service object itself to a caller in the
 * same process, which then sets the listener.
 */
package qiso.czc.service.cn;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;

/**
 * 网络监听服务（由 MainActivity 通过 NetworkMonitor 绑定）：网络状态写入 shareData 的 "Net_Work"，
 * 状态变化时通知绑定方。
 */
public class Network_Monitor_Service extends Service {
    private final IBinder binder = new LocalBinder();
    /**
     * Only one listener is kept; a later setter call replaces it, and null stops notifications.
     */
    private OnNetworkStateChangedListener listener;
    private BroadcastReceiver connectivityReceiver;

    public interface OnNetworkStateChangedListener {
        void onNetworkStateChanged(boolean connected);
    }

    public class LocalBinder extends Binder {
        public Network_Monitor_Service getService() {
            return Network_Monitor_Service.this;
        }
    }

    public void setOnNetworkStateChangedListener(OnNetworkStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Saving once at creation makes "Net_Work" current before any broadcast arrives.
        saveNetworkState();
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The state is written before the listener runs, so a listener that reads
                // "Net_Work" sees the new value.
                boolean connected = saveNetworkState();
                if (listener != null) {
                    listener.onNetworkStateChanged(connected);
                }
            }
        };
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onCreate; without it the receiver would stay
        // registered after the service is gone.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    private boolean saveNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        SharedPreferences.Editor editor = getSharedPreferences("shareData", Context.MODE_PRIVATE).edit();
        editor.putBoolean("Net_Work", connected);
        editor.apply();
        return connected;
    }
}
