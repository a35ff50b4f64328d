/*
 * Once the on-sale title has been laid out and has a real width, sizes the tab cursor to that
 * width and the cursor_height dimension, and offsets it from the left.
 */
package qiso.czc.activity.czc_version10;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Commodity_ManagementActivity activity;

    ToolbarLayoutListener(Commodity_ManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so it runs only once. Otherwise every later layout pass
        // would resize and re-offset the cursor.
        activity.onSaleTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.cursorWidth = activity.onSaleTitle.getWidth();
        int cursorHeight = (int) activity.getResources().getDimension(R.dimen.cursor_height);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.cursorView.getLayoutParams();
        lp.height = cursorHeight;
        lp.width = activity.cursorWidth;
        activity.cursorView.setLayoutParams(lp);
        // Centers the cursor in the first of three equal tabs: on a 1080-pixel screen with a
        // 200-pixel cursor, 1080/6 − 100 = 80.
        int offset = activity.screenWidth / 6 - activity.cursorWidth / 2;
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) activity.cursorView.getLayoutParams();
        mlp.setMargins(offset, 0, 0, 0);
        activity.cursorView.requestLayout();
    }
}
