/*
 * Reads screen and view measurements in pixels. Display width and height come from the default
 * display's metrics, and the status bar height comes from an internal dimension resource found by
 * reflection. How far a list or grid has scrolled is estimated from its first visible child.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import android.widget.AbsListView;
import android.widget.GridView;

public class ScreenMetrics {
    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * @return 通过反射读取 status_bar_height 资源得到的状态栏高度，失败时为 -1
     */
    public static int getStatusBarHeight(Context context) {
        // -1 stays as the result when the internal class or field cannot be found or read.
        int result = -1;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getViewBottom(View view){
        return view.getBottom();
    }

    /**
     * 列表已经向上滚动的距离（像素），按第一个可见行估算
     */
    public static int getScrollHeight(AbsListView view) {
        View first = view.getChildAt(0);
        if (first == null) {
            return 0;
        }
        // Grids hold several items per row, so the position is turned into a row index; Math.max
        // keeps the divisor at one or more.
        int columns = view instanceof GridView ? Math.max(1, ((GridView) view).getNumColumns()) : 1;
        // Assumes equal row heights. Example: with 3 columns, first visible position 7, row height
        // 200 and top -50, 7/3 gives 2 rows, and 2*200 - (-50) = 450.
        return view.getFirstVisiblePosition() / columns * first.getHeight() - first.getTop();
    }
}
