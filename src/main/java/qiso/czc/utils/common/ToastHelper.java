package qiso.czc.utils.common;

import android.content.Context;

import qiso.czc.service.cn.ImageLoaderApplication;

public class ToastHelper {
    @Deprecated
    public static void showLongToast(Context context, String text) {
        // context is ignored, so this is the same call as showLongToast(String).
        ImageLoaderApplication.showLongToast(text);
    }

    @Deprecated
    public static void showToast(Context context, String text) {
        ImageLoaderApplication.showToast(text);
    }

    public static void showLongToast(String text) {
        ImageLoaderApplication.showLongToast(text);
    }

    public static void showToast(String text) {
        // The same call as the deprecated showToast(Context, String).
        ImageLoaderApplication.showToast(text);
    }

    public static void showToast(int resId) {
        ImageLoaderApplication.showToast(resId);
    }

}
