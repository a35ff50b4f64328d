// Stands in for the NetEase IM UIKit: an on/off switch.
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class SwitchButton extends View {

    public interface OnChangedListener {

        void OnChanged(View v, boolean checkState);
    }

    private boolean check;

    private OnChangedListener listener;

    public SwitchButton(Context context) {
        super(context);
        setClickable(true);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setCheck(boolean check) {
        this.check = check;
        invalidate();
    }

    /**
     * A click flips the state and tells the listener.
     */
    @Override
    public boolean performClick() {
        check = !check;
        invalidate();
        if (listener != null) {
            listener.OnChanged(this, check);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(check ? 0xFF4CAF50 : 0xFFCCCCCC);
    }
}
