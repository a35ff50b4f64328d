// Stands in for the NetEase IM UIKit: screen size helper.
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

    private static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    public static int screenWidth = metrics.widthPixels;

    public static int getDisplayWidth() {
        return screenWidth;
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * metrics.density + 0.5f);
    }
}
