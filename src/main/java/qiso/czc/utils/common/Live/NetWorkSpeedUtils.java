/*
 * Samples the received-data count once a second on a Timer thread and posts the rate to the given
 * Handler. Each Message has what SHOW_NETWORK_SPEED, and its obj is the rate formatted to two
 * decimals. startTimer records a starting count and time, and each tick computes the difference
 * since the previous tick. stopTimer cancels both the timer and the task, so a later startTimer
 * builds new ones. isNetworkflow is a separate static check for any mobile-type network entry.
 */
package qiso.czc.utils.common.Live;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class NetWorkSpeedUtils {

    /**
     * The what code on every outgoing message; receivers match on it.
     */
    public  static  int SHOW_NETWORK_SPEED=100;
    private Context context;
    private Handler mHandler;
    private double  lastTotalRxBytes=0;
    private double lastTimeStamp=0;
    private Timer mTimer=null;
    private TimerTask mTimerTask = null;

    public NetWorkSpeedUtils(Context context,Handler mhandler){
        this.mHandler=mhandler;
        this.context=context;
    }

    /**
     * The per-uid query only decides whether stats are supported. The value returned is the
     * device-wide TrafficStats.getTotalRxBytes divided by 1024, or 0 when not supported.
     */
    private long getTotalRxBytes(){
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid)==TrafficStats.UNSUPPORTED?0:
                (TrafficStats.getTotalRxBytes()/1024);
    }

    /**
     * Returns true at the first entry whose type is TYPE_MOBILE, whatever its state, and prints
     * the state and type name of each entry it checks on the way. Returns false when there is no
     * ConnectivityManager or no entries.
     */
    public static boolean isNetworkflow(Activity cmain) {
        ConnectivityManager conn = (ConnectivityManager) cmain.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn == null) {
            return false;
        }
        NetworkInfo[] info = conn.getAllNetworkInfo(); //取得全部网络状态
        if (info != null && info.length > 0) {
            for (int i = 0; i < info.length; i++) {
                System.out.println(i + "===状态===" + info[i].getState());
                System.out.println(i + "===类型===" + info[i].getTypeName());
                if (info[i].getType() == ConnectivityManager.TYPE_MOBILE) {//这里以手机网络为例
                    return true;
                }
            }
        }
        return false;
    }

    private void showNetSpeed(){
        double nowTotalRxBytes=getTotalRxBytes();
        double pWrite=nowTotalRxBytes-lastTotalRxBytes;
        double nowTimeStamp=System.currentTimeMillis();
        double timeInterval=  nowTimeStamp - lastTimeStamp;
        // The starting values are reset on each tick, so each rate covers only the last interval.
        lastTimeStamp=nowTimeStamp;
        lastTotalRxBytes=nowTotalRxBytes;
        // Example: 512 KiB more than at the last tick over 1000 ms gives 512*1000/1000 = 512, sent
        // as "512.00". When stats are unsupported, both counts are 0 and the result is "0.00".
        String s =showSpeed(pWrite*1000/timeInterval); //已经除1024
        Message message=new Message();
        message.what=SHOW_NETWORK_SPEED;
        message.obj=s;
        // This runs on the Timer thread; the message is handled on mHandler's own Looper thread.
        mHandler.sendMessage(message);
    }
    private DecimalFormat showFloatFormat = new DecimalFormat("0.00");
    private String showSpeed(double speed){
        return showFloatFormat.format(speed);
    }
    public void startTimer(){
        if (mTimer==null){
            mTimer=new Timer();
        }
        if(mTimerTask==null){
            mTimerTask=new TimerTask() {
                @Override
                public void run() {
                    showNetSpeed();
                }
            };
        }
        // The first tick comes after 1000 ms, then one every 1000 ms. Call stopTimer before
        // starting again, because Timer.schedule throws IllegalStateException when the same task
        // is scheduled twice.
        if (mTimer!=null && mTimerTask!=null){
            lastTotalRxBytes=getTotalRxBytes();
            lastTimeStamp=System.currentTimeMillis();
            mTimer.schedule(mTimerTask, 1000, 1000);
        }
    }
    /**
     * A cancelled Timer cannot be reused, so both fields are nulled and the next startTimer
     * creates fresh ones.
     */
    public void stopTimer(){
        if (mTimer!=null){
            mTimer.cancel();
            mTimer=null;
        }
        if(mTimerTask!=null){
            mTimerTask.cancel();
            mTimerTask=null;
        }
    }
}
