package qiso.czc.customview.cn.live;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Live-room float on the product page: its children can be dragged anywhere inside it
 * (FloatDragCallback keeps them within the bounds).
 */
public class GoodsDetailsLiveFloat extends FrameLayout {
    private final ViewDragHelper dragHelper;

    public GoodsDetailsLiveFloat(Context context) {
        this(context, null);
    }

    public GoodsDetailsLiveFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0F, new FloatDragCallback(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }
}
