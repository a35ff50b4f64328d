/*
 * Shows a full-width, focusable drop-down PopupWindow under an anchor, containing a white
 * Home_todaylistview that GoodsQualityLoader fills.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import qiso.czc.utils.common.GoodsQualityLoader;

/**
 * 品质筛选弹窗：列出品质（goodsQuality/getQualityList），点选后由 GoodsQualityLoader 发出 ClassifyEvent
 */
public class QualityPopup {
    private final Context context;

    public QualityPopup(Context context, String url) {
        this.context = context;
    }

    public void show(View anchor) {
        Home_todaylistview listView = new Home_todaylistview(context);
        listView.setBackgroundColor(0xFFFFFFFF);
        PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable, together with setOutsideTouchable, lets a touch
        // outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // Loading starts before the window is shown. Each call to show builds a new window, list
        // and loader.
        new GoodsQualityLoader(context, listView).loadGoods();
        popupWindow.showAsDropDown(anchor);
    }
}
