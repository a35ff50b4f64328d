/*
 * A RelativeLayout that can fix its aspect ratio from styled attributes and shows its children
 * only inside a rounded rectangle. readAttributes loads the ratio, the mode and the corner radius,
 * then creates the rect, path, region and paint that the other methods share. onMeasure derives
 * one side from the other. onSizeChanged rebuilds clipPath for the new size. dispatchDraw draws
 * the children into an offscreen layer and masks that layer with clipPath, and onDraw clips the
 * layout's own drawing to the same path.
 */
package qiso.czc.customview.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import qiso.czc.activity.czc_version10.R;

/**
 * 圆角矩形RelativeLayout
 */

public class RatioRelativeLayout extends RelativeLayout {

    //横向
    private int ratioX = 0;
    //竖向
    private int ratioY = 0;
    private int ratioMode = 0;//1为按高度计算宽度，其余按宽度计算高度
    private int cornerRadius = 0;
    /**
     * Path.addRoundRect reads these as four x/y radius pairs, clockwise from the top-left corner.
     */
    public float[] cornerRadii = new float[8];//均为具体数值
    /**
     * Sets the bounds of the offscreen layer in dispatchDraw. It stays 0x0 until the first
     * onSizeChanged.
     */
    public RectF contentRect;
    public Path clipPath;
    public Region clipRegion;
    public Paint maskPaint;

    public RatioRelativeLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @SuppressLint("NewApi")
    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by raw index into RatioViewStyle, so these indices must match the
        // order of that styleable's entries: 3 feeds ratioX, 0 ratioY, 1 ratioMode and 2 the
        // radius.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioViewStyle);
        ratioX = ta.getInteger(3, 0);
        ratioY = ta.getInteger(0, 0);
        ratioMode = ta.getInteger(1, 0);
        // The radius may be a dimension resource reference or an inline dimension. A reference is
        // resolved through Resources; otherwise the value is read directly, and 0 (square corners)
        // is the default.
        int cornerRadiusId = ta.getResourceId(2, 0);
        if (cornerRadiusId > 0) {
            cornerRadius = ta.getResources().getDimensionPixelSize(cornerRadiusId);
        } else {
            cornerRadius = ta.getDimensionPixelSize(2, 0);
        }
        // The TypedArray must be recycled once read, and nothing uses ta after this.
        ta.recycle();

        // All four corners get the same radius on both axes.
        cornerRadii[0] = cornerRadius;
        cornerRadii[1] = cornerRadius;
        cornerRadii[2] = cornerRadius;
        cornerRadii[3] = cornerRadius;
        cornerRadii[4] = cornerRadius;
        cornerRadii[5] = cornerRadius;
        cornerRadii[6] = cornerRadius;
        cornerRadii[7] = cornerRadius;

        contentRect = new RectF();
        clipPath = new Path();
        clipRegion = new Region();
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Turns on anti-aliasing and bitmap filtering for paints used on this canvas, which
        // smooths the curved edges.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Children draw into a separate layer bounded by contentRect, so the mask below touches
        // only their pixels and not what is already on the canvas. restore composites the layer
        // back.
        canvas.saveLayer(contentRect, null, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        // The mask has to come after super.dispatchDraw so it acts on the pixels the children have
        // just drawn.
        drawMask(canvas);

        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.save();
        // save and restore keep this clip from affecting anything drawn after the layout's own
        // onDraw.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ratio sizing applies only when both parts are non-zero, which also keeps the divisions
        // below from dividing by zero.
        if ((ratioX != 0) && (ratioY != 0)) {
            // Example: ratioX 16, ratioY 9. In mode 1 a height of 900 gives width 900*16/9 = 1600.
            // In any other mode a width of 1600 gives height 1600*9/16 = 900.
            if (ratioMode == 1) {
                int height = View.MeasureSpec.getSize(heightMeasureSpec);
                int width = (int) (height * (ratioX / (ratioY * 1.0F)));
                // Only the derived side is forced to EXACTLY. The other spec passes through with
                // its original mode.
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            } else {
                int width = View.MeasureSpec.getSize(widthMeasureSpec);
                int height = (int) (width * (ratioY / (ratioX * 1.0F)));
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // clipPath has to follow the current size, and it stays empty until this first call.
        updateClipPath(w, h);
    }


    private void updateClipPath(int w, int h) {
        // The rect and the path both cover the whole view in local coordinates from 0,0.
        contentRect.set(0, 0, w, h);
        RectF viewRect = new RectF(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(viewRect, cornerRadii, Path.Direction.CW);

        Region viewRegion = new Region((int) viewRect.left, (int) viewRect.top, (int) viewRect.right, (int) viewRect.bottom);
        // clipRegion becomes the area of clipPath limited to the view's bounds.
        clipRegion.setPath(clipPath, viewRegion);
    }

    private void drawMask(Canvas canvas) {
        maskPaint.setColor(Color.WHITE);
        maskPaint.setStyle(Paint.Style.FILL);
        // Up to Android 8.1 the rounded shape is painted with DST_IN, which keeps layer pixels
        // only under the shape. Later versions paint the area outside the shape with DST_OUT,
        // which erases the layer there. Both leave the children visible only inside the rounded
        // rectangle.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(clipPath, maskPaint);
        } else {
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path maskPath = new Path();
            // The full rectangle minus clipPath leaves just the four corner pieces to erase.
            maskPath.addRect(0, 0, (int) contentRect.width(), (int) contentRect.height(), Path.Direction.CW);
            maskPath.op(clipPath, Path.Op.DIFFERENCE);
            canvas.drawPath(maskPath, maskPaint);
        }
    }
}
