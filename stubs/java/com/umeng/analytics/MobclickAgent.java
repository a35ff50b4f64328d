// Stand-in for the Umeng analytics agent: there is no analytics service here, so nothing is collected or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }
}
