/*
 * Listens for Wi-Fi state and connectivity broadcasts, logs them, and passes connectivity changes
 * to one optional callback set through setNetWorkChangeBack. The receiver only reads intent extras
 * and keeps no state besides that callback.
 */
package qiso.czc.utils.cn.Live.netWorkUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public class NetWorkChangReceiver extends BroadcastReceiver {
    private netWorkChangeBack netWorkChangeBack;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // The Wi-Fi state is only logged, and a missing extra reads as 0.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG","wifiState:"+wifiState);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo info = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // Broadcasts that carry no network info are ignored.
            if (info != null) {
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    // A connected network is reported with 1 only when it is mobile or Wi-Fi, so
                    // other connected types give no callback.
                    if (info.getType() == ConnectivityManager.TYPE_MOBILE
                            || info.getType() == ConnectivityManager.TYPE_WIFI){
                        Log.i("TAG", getConnectionType(info.getType()) + "连上");
                        if(netWorkChangeBack!=null)  netWorkChangeBack.onNetWorkChangeBack(info.getType(),1);
                    }
                } else {
                    // Any network that is not both connected and available is reported with 0,
                    // whatever its type.
                    if(netWorkChangeBack!=null)   netWorkChangeBack.onNetWorkChangeBack(info.getType(),0);
                    Log.i("TAG", getConnectionType(info.getType()) + "断开");
                }
            }
        }
    }
    public void setNetWorkChangeBack(netWorkChangeBack back){
        this.netWorkChangeBack=back;
    }
    public interface netWorkChangeBack{
       void onNetWorkChangeBack(int connectType,int isConnection);
    }
    /**
     * Returns an empty string for types other than mobile and Wi-Fi, and is used only in log text.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "网络数据链接";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

}
