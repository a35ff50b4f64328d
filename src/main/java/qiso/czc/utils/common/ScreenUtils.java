/*
 * Thin static facade over ScreenMetrics and DensityConverter that adds bottom dialog sizes and
 * status bar spacing for a view. getWidth reads the application context, so it needs no caller
 * context. Both status bar helpers take their height from ScreenMetrics.getStatusBarHeight, which
 * gives -1 when the lookup fails.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 屏幕尺寸与状态栏
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return ScreenMetrics.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenMetrics.getScreenHeight(context);
    }

    /**
     * 应用的屏幕宽度
     */
    public static int getWidth() {
        return ScreenMetrics.getScreenWidth(ImageLoaderApplication.getContext());
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenMetrics.getStatusBarHeight(context);
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityConverter.dip2px(context, dpValue);
    }

    /**
     * 底部弹框：与屏幕同宽
     */
    public static int getDialogWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * 底部弹框：屏幕高度的一半
     */
    public static int getDialogHeight(Context context) {
        // Integer division rounds down: a 1921 px screen gives 960.
        return getScreenHeight(context) / 2;
    }

    /**
     * 状态栏占位 View 的高度设为状态栏高度
     */
    public static void setStatusBarHeight(Activity activity, View view) {
        // The view must already have layout params, since they are changed in place and then set
        // back.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }

    /**
     * 顶部留出状态栏的高度
     */
    public static void setStatusBarPadding(Activity activity, View view) {
        // Adds to the current top padding instead of replacing it, so each call pushes the content
        // down by one more status bar height.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
