// Stand-in for the LiteAV demo beauty panel: an empty frame that records the values it is given and hands its back action to the listener; nothing renders.
package com.qc.liteav.demo.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BeautyPanel extends FrameLayout {

    private o proxy;
    private b_2 onClickBack;
    private boolean beautyEnabled;
    private final BeautyParams beautyParams = new BeautyParams();
    private float filterStrength;

    public BeautyPanel(Context context) {
        super(context);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProxy(o proxy) {
        this.proxy = proxy;
    }

    public void setOnClickBack(b_2 listener) {
        onClickBack = listener;
    }

    /** Sets the values the panel starts from. */
    public void a(boolean enabled, int beautyLevel, int whitenessLevel, int beautyStyle, int ruddyLevel, float filterStrength) {
        beautyEnabled = enabled;
        beautyParams.beautyLevel = beautyLevel;
        beautyParams.whitenessLevel = whitenessLevel;
        beautyParams.beautyStyle = beautyStyle;
        beautyParams.ruddyLevel = ruddyLevel;
        this.filterStrength = filterStrength;
    }

    public boolean isBeautyEnabled() {
        return beautyEnabled;
    }

    public interface b_2 {
        void onClick();
    }
}
