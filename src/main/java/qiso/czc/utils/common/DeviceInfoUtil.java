/*
 * Collects device and app facts: a random per-install id kept in preferences, the version name,
 * brand, model, OS release, network type and a user-agent string. The user agent and the
 * connectivity check take their context from ImageLoaderApplication instead of a parameter. The
 * other methods use the context they are given.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.UUID;

import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * Device facts sent with every request (see BaseCallback.getPublicParam).
 */
public class DeviceInfoUtil {

    /**
     * 第一次调用时生成并保存，之后不变
     */
    public static String getUuid(Context context) {
        SharedPreferences shareData = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        String uuid = shareData.getString("uuid", "");
        // An empty stored value counts as missing; the id is then made once and saved, so later
        // calls on the same install return the same text.
        if (uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            shareData.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty version name instead of an exception.
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * WIFI、MOBILE，无网络时为 NONE
     */
    public static String getNetworkType(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // A network that exists but is not connected also reports NONE.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "NONE";
        }
        return networkInfo.getTypeName();
    }

    public static String getUserAgent() {
        Context context = ImageLoaderApplication.getContext();
        // Form: Android/<release> (<brand> <model>) <package>/<versionName>.
        return "Android/" + Build.VERSION.RELEASE + " (" + Build.BRAND + " " + Build.MODEL + ") "
                + context.getPackageName() + "/" + getVersionName(context);
    }

    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo(ImageLoaderApplication.getContext());
        return networkInfo != null && networkInfo.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
