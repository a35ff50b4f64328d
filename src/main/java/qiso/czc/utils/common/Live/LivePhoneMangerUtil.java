/*
 * Relays the phone's call state to a callback as an integer code: 0 while ringing, 1 while off
 * hook, 2 when idle. The constructor registers this listener with TelephonyManager. From then on,
 * onCallStateChanged maps each reported state to its code and forwards it to the callback.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class LivePhoneMangerUtil extends PhoneStateListener {


    private Context context;
    /**
     * May be null, in which case every state change is received but dropped.
     */
    private telephonyBack telephonyBack;
    public LivePhoneMangerUtil(Context context,telephonyBack telephonyBack) {
        this.context=context;
        this.telephonyBack=telephonyBack;
        // 监听来电状态，通话时暂停推流/拉流；当前状态随即送来，在创建者初始化完之后
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE));
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        // Any state other than the three handled cases falls through without calling the callback.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE://挂断
                if(telephonyBack!=null){
                    telephonyBack.onTelephonyBack(2);
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK://拨号
                if(telephonyBack!=null){
                    telephonyBack.onTelephonyBack(1);
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING://响铃
                if(telephonyBack!=null){
                    telephonyBack.onTelephonyBack(0);
                }
                break;
        }
    }


    public interface telephonyBack{

        void onTelephonyBack(int state);
    }
}
