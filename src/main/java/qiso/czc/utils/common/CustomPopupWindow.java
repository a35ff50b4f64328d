/*
 * Wraps an Android PopupWindow behind a builder. Builder setters write straight into the private
 * fields of one CustomPopupWindow, and build() turns those fields into the PopupWindow through
 * createPopupWindow and applyOptions. Both show methods do nothing until build() has run, because
 * popupWindow stays null before it. Optional dimming changes the host Activity window, and
 * dismissPopup undoes it by resetting that window's alpha to 1 before hiding the popup. The
 * wrapper registers itself as the popup's dismiss listener, so a dismissal from the PopupWindow
 * also passes through dismissPopup.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopupWindow implements PopupWindow.OnDismissListener {
    PopupWindow popupWindow;
    /**
     * Requested size in pixels; if either value is 0, the popup wraps its content and both fields
     * are overwritten with the measured size.
     */
    int width;
    int height;
    private View contentView;
    private Context context;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private int layoutId = -1;
    private int animationStyle = -1;
    private boolean clippingEnabled = true;
    private boolean ignoreCheekPress = false;
    private int inputMode = -1;
    private int softInputMode = -1;
    private boolean touchable = true;
    private PopupWindow.OnDismissListener dismissListener;
    private android.view.View.OnTouchListener touchListener;
    /**
     * Set only when dimming is applied, so dismissPopup restores alpha only on a window this popup
     * changed.
     */
    private Window hostWindow;
    private boolean dimBackground = false;
    private float dimAmount = 0.0F;
    private boolean useDefaultBackground = true;

    @Override
    public void onDismiss() {
        dismissPopup();
    }

    private CustomPopupWindow(Context context) {
        this.context = context;
    }

    private PopupWindow createPopupWindow() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(this.layoutId, null);
        }
        // The content view's context must be an Activity, because the dimming reads its Window;
        // any other context fails this cast.
        Activity context = (Activity) contentView.getContext();
        if (context != null) {
            if (dimBackground) {
                // Amounts outside the open range 0 to 1 fall back to 0.7, so with the default of
                // 0.0 the host window's alpha becomes 0.7.
                float dimAmount = this.dimAmount > 0.0f && this.dimAmount < 1.0f ? this.dimAmount : 0.7f;
                hostWindow = context.getWindow();
                WindowManager.LayoutParams params = hostWindow.getAttributes();
                params.alpha = dimAmount;
                hostWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                hostWindow.setAttributes(params);
            }
        }
        // Example: setSize(300, 0) takes the WRAP_CONTENT branch, and the measuring step below
        // then replaces both 300 and 0 with the content's natural size.
        if (this.width != 0 && this.height != 0) {
            popupWindow = new PopupWindow(contentView, this.width, this.height);
        } else {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (this.animationStyle != -1)
            popupWindow.setAnimationStyle(this.animationStyle);
        applyOptions(popupWindow);
        if (this.width == 0 || this.height == 0) {
            popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            this.width = popupWindow.getContentView().getMeasuredWidth();
            this.height = popupWindow.getContentView().getMeasuredHeight();
        }
        // Runs after applyOptions, so it replaces any dismissListener set there; that listener is
        // called from dismissPopup instead.
        popupWindow.setOnDismissListener(this);
        // Without the default background the popup is neither focusable nor backed by a drawable,
        // so the focusable content view catches back presses through DialogBackKeyListener and
        // RegisterCallback intercepts touches; this interceptor also replaces any touchListener
        // set in applyOptions.
        if (!useDefaultBackground){
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new DialogBackKeyListener(this));
            popupWindow.setTouchInterceptor(new RegisterCallback(this));
        } else {
            popupWindow.setFocusable(this.focusable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(this.outsideTouchable);
        }
        popupWindow.update();
        return popupWindow;
    }

    public PopupWindow getPopupWindow(){
        return this.popupWindow;
    }

    public CustomPopupWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            // From API 24 the height is first fixed to the space below the anchor: on a display
            // 1920 pixels high, with the anchor's visible bottom at 400, the height becomes 1520.
            if (Build.VERSION.SDK_INT >= 24){
                Rect visibleFrame = new Rect();
                anchor.getGlobalVisibleRect(visibleFrame);
                int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                popupWindow.setHeight(height);
                popupWindow.showAsDropDown(anchor);
            } else {
                popupWindow.showAsDropDown(anchor);
            }
        }
        return this;
    }
    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }
    private void applyOptions(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(this.clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMode != -1) {
            popupWindow.setInputMethodMode(inputMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
        if (touchListener != null) {
            popupWindow.setTouchInterceptor(touchListener);
        }
        popupWindow.setTouchable(touchable);
    }

    public void dismissPopup() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (hostWindow != null) {
            WindowManager.LayoutParams params = hostWindow.getAttributes();
            params.alpha = 1.0f;
            hostWindow.setAttributes(params);
        }
        if (popupWindow != null) {
            // Only a popup that is currently showing is dismissed, so on a hidden popup this
            // method runs just the listener and alpha steps.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }
    /**
     * Each Builder owns one CustomPopupWindow, created in its constructor. Setters mutate it
     * directly, so calls made after build() change the fields but not the PopupWindow that already
     * exists.
     */
    public static class Builder {
        private CustomPopupWindow popup;
        public Builder(Context context) {
            popup = new CustomPopupWindow(context);
        }

        public Builder setSize(int width, int height) {
            popup.width = width;
            popup.height = height;
            return this;
        }
        /**
         * Shares the focusable field with setBackPressEnable, so whichever is called last wins.
         */
        public Builder setFocusable(boolean focusable) {
            popup.focusable = focusable;
            return this;
        }
        public Builder setTouchable(boolean touchable) {
            popup.touchable = touchable;
            return this;
        }
        /**
         * Back dismisses a PopupWindow only while it is focusable.
         */
        public Builder setBackPressEnable(boolean enable) {
            popup.focusable = enable;
            return this;
        }
        public Builder setOutsideTouchable(boolean touchable) {
            popup.outsideTouchable = touchable;
            return this;
        }
        public Builder setView(View contentView) {
            popup.contentView = contentView;
            popup.layoutId = -1;
            return this;
        }
        public Builder setDimBackground(boolean dimBackground) {
            popup.dimBackground = dimBackground;
            return this;
        }
        /**
         * Must run before showAsDropDown or showAtLocation; calling it again creates a new
         * PopupWindow and replaces the stored reference.
         */
        public CustomPopupWindow build() {
            popup.createPopupWindow();
            return popup;
        }
    }
}
