// Stand-in for the JPush push SDK: there is no push service here, so nothing is registered and no push arrives; only the stopped/resumed state is kept.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean pushStopped;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }
}
