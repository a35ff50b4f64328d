/*
 * Application subclass that on start stores itself and the "shareData" preferences in static
 * fields, then sets up the session and contact code and the network layer. The static getters read
 * login data from those preferences, each returning an empty string when the key is absent, and
 * the toast and image helpers reach the context and the image loader through the same statics.
 * Every static member that touches instance or preferences needs onCreate to have run first.
 */
package qiso.czc.service.cn;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import api.AppInitializer;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.im.AppSession;
import qiso.czc.im.session.SessionHelper;
import qiso.czc.im.userinfo.ContactListenerRegistry;
import qiso.czc.tinker.OriginalApplication;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ImageOptions;

/**
 * The application: keeps the instance, the "shareData" preferences and the image loader that the
 * screens read through the static members.
 */
public class ImageLoaderApplication extends OriginalApplication {

    /**
     * Set in onCreate; getContext(), getAppInfo() and the toasts dereference it, so calling them
     * before onCreate throws a NullPointerException.
     */
    private static ImageLoaderApplication instance;
    private static SharedPreferences preferences;

    /**
     * 需要一起关闭的页面
     */
    public static List<Activity> activityList = new ArrayList<>();
    /** 本地图片路径（绝对路径）的开头，这样的路径不再拼接服务器地址 */
    public static final String localImagePrefix = "/";

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before the other start-up calls so that they can already use
        // getContext().
        instance = this;
        AppSession.setContext(this);
        ContactListenerRegistry.registerContactListener();
        SessionHelper.init();
        // preferences is assigned only here, after AppSession, ContactListenerRegistry and
        // SessionHelper have run, so any of them reading getPreferences() during start-up would
        // get null; AppInitializer comes after and can read it.
        preferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        // 网络请求
        AppInitializer.init(this);
    }

    public static ImageLoaderApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static GlideImageLoader getImageLoader() {
        return GlideImageLoader.getInstance();
    }

    public static String getUid() {
        return preferences.getString("userId", "");
    }

    public static String getChannelId() {
        return preferences.getString("channelId", "");
    }

    public static String getLoginPhone() {
        return preferences.getString("userAccount", "");
    }

    /**
     * 为空表示未登录
     */
    public static String getLoginToken() {
        return preferences.getString("longToken", "");
    }

    /**
     * 供应商（"0"、"3"）为商家，门店（"1"）不是
     */
    public static boolean isMerchant() {
        // Example: a stored userType of "3" gives true, while "1" or a missing key (read as "")
        // gives false.
        String userType = preferences.getString("userType", "");
        return "0".equals(userType) || "3".equals(userType);
    }

    public static String getAppInfo() {
        String versionName = "";
        try {
            PackageInfo packageInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup fails, versionName stays empty and the result is the package name
        // followed by a single space.
        return instance.getPackageName() + " " + versionName;
    }

    /**
     * Toast.makeText needs a thread with a Looper, so these toasts should be called from the main
     * thread.
     */
    public static void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both displayImage overloads are instance methods that only hand the work to the shared
     * GlideImageLoader.
     */
    public void displayImage(MyImageView imageView, String url) {
        getImageLoader().loadUrlDefault(imageView, url);
    }

    public void displayImage(MyImageView imageView, String url, ImageOptions options, ImageView.ScaleType scaleType) {
        getImageLoader().loadUrl(imageView, url, options, scaleType);
    }
}
