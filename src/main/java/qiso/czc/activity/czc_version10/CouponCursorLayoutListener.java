/*
 * One-shot global layout listener that sizes and places CouponActivity's tab cursor once the tabs
 * have been measured. The static myVoucher value picks which tab's width the cursor copies, and a
 * dimension resource sets its height. A left margin then centres the cursor at one sixth of the
 * screen width.
 */
package qiso.czc.activity.czc_version10;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class CouponCursorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CouponActivity activity;

    CouponCursorLayoutListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so it runs only once. Tab widths are only non-zero after layout, which is
        // why this work waits for a layout pass.
        this.activity.cashTab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // A null myVoucher copies the cash tab, "0" copies couponTab, and any other value copies
        // coupon2Tab.
        if (CouponActivity.myVoucher != null) {
            if (CouponActivity.myVoucher.equals("0")) {
                this.activity.cursorOffset = this.activity.couponTab.getWidth();
            } else {
                this.activity.cursorOffset = this.activity.coupon2Tab.getWidth();
            }
        } else {
            this.activity.cursorOffset = this.activity.cashTab.getWidth();
        }
        int height = (int) this.activity.getResources().getDimension(R.dimen.cursor_height);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.cursor.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = this.activity.cursorOffset;
        this.activity.cursor.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.activity.cursor.getLayoutParams();
        int screenWidth = this.activity.screenWidth / 6;
        // Example: screenWidth 1080 and cursorOffset 200 give a margin of 180 - 100 = 80, so the
        // cursor's centre lands at 180.
        marginLayoutParams.setMargins(screenWidth - (this.activity.cursorOffset / 2), 0, 0, 0);
        this.activity.cursor.requestLayout();
    }
}
