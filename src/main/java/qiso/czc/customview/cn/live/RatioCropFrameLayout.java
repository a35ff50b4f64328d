/*
 * Makes a FrameLayout that keeps a fixed aspect ratio and rounds its corners. Both come from the
 * RatioViewStyle attributes read in initAttributes. onMeasure rewrites one measure spec from the
 * other using the ratio. onSizeChanged rebuilds the shared bounds and rounded clip path for the
 * new size. dispatchDraw draws the children into an offscreen layer and then masks that layer with
 * the path, so children are clipped to the rounded shape. onDraw clips the layout's own drawing to
 * the same path.
 */
package qiso.czc.customview.cn.live;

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
import android.widget.FrameLayout;

import qiso.czc.activity.czc_version10.R;

public class RatioCropFrameLayout extends FrameLayout {

    private int ratioWidth;
    /**
     * 设置长宽比。
     * 后续对于ratioWidth的使用
     * 仅是用于宽高比的计算，没有约定一定是宽。
     */
    private int ratioHeight;
    /**
     * Mode 1 derives width from height; any other value derives height from width.
     */
    private int ratioMode;

    private int cornerRadius = 0;
    /**
     * Eight values as x and y radius pairs for the four corners, all set to cornerRadius, as
     * Path.addRoundRect expects.
     */
    public float[] cornerRadii = new float[8];
    /**
     * Public drawing state shared by the draw methods; bounds and clipPath are empty until the
     * first size change.
     */
    public RectF bounds;
    public Path clipPath;
    public Region clipRegion;
    public Paint paint;

    public RatioCropFrameLayout(Context context) {
        super(context);
        // With no attributes every ratio and the radius fall back to 0, so measuring is left
        // unchanged and the clip path is a plain rectangle.
        initAttributes(context, null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioViewStyle);
        ratioWidth = typedArray.getInteger(R.styleable.RatioViewStyle_ratioWidth, 0);
        ratioHeight = typedArray.getInteger(R.styleable.RatioViewStyle_ratioHeight, 0);
        ratioMode = typedArray.getInteger(R.styleable.RatioViewStyle_ratioMode, 0);
        // A radius given as a resource reference is resolved through resources; otherwise it is
        // read as a direct dimension, defaulting to 0.
        final int resId = typedArray.getResourceId(R.styleable.RatioViewStyle_RatioViewcornerRadius, 0);
        if (resId > 0) {
            cornerRadius = typedArray.getResources().getDimensionPixelSize(resId);
        }
        else {
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RatioViewStyle_RatioViewcornerRadius, 0);
        }
        typedArray.recycle();

        cornerRadii[0] = cornerRadius;
        cornerRadii[1] = cornerRadius;
        cornerRadii[2] = cornerRadius;
        cornerRadii[3] = cornerRadius;
        cornerRadii[4] = cornerRadius;
        cornerRadii[5] = cornerRadius;
        cornerRadii[6] = cornerRadius;
        cornerRadii[7] = cornerRadius;

        bounds = new RectF();
        clipPath = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public RatioCropFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RatioCropFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @SuppressLint("NewApi")
    public RatioCropFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Remove the jagged edges
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        // Create a temporary buffer
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        // Draw the view on the temporary buffer
        super.dispatchDraw(canvas);
        // Draw a shape on the temporary buffer
        drawMask(canvas);
        // Draw a buffer back onto the screen
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Remove the jagged edges
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        // Clip to the rounded outline
        canvas.save();
        // Own content such as a background is clipped to the rounded outline; children are handled
        // by the mask in dispatchDraw instead.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only applies when both ratio parts are nonzero, which also keeps either division away
        // from zero.
        if (ratioWidth != 0 && ratioHeight != 0) {
            int specWidth;
            int specHeight;
            if (ratioMode != 1) {
                specWidth = MeasureSpec.getSize(widthMeasureSpec);
                // Width-driven case. Worked example: a width of 1080 with a 16:9 ratio gives 1080
                // * (9 / 16.0) = 607.5, truncated to 607, passed on as an exact height.
                specHeight = (int) (specWidth * (ratioHeight / (ratioWidth * 1.0f)));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeight, MeasureSpec.EXACTLY);
            }
            else {
                specHeight = MeasureSpec.getSize(heightMeasureSpec);
                // Height-driven case, the same formula inverted: a height of 900 with 16:9 gives
                // 900 * 16 / 9 = 1600 as an exact width.
                specWidth = (int) (specHeight * (ratioWidth / (ratioHeight * 1.0f)));
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path must follow the new size, or the mask would keep the old shape.
        updateClipPath(w, h);
    }

    private void updateClipPath(int w, int h) {
        bounds.set(0, 0, w, h);
        RectF rect = new RectF(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        Region re = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // The region covers the view's rectangle and is cut down to the rounded path.
        clipRegion.setPath(clipPath, re);
    }

    private void drawMask(Canvas canvas) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // Both branches give the same result by two routes. Up to API 27, DST_IN keeps only layer
        // pixels under the rounded path. Later, DST_OUT erases the full rectangle minus the path,
        // that is, only the corner areas outside the rounding.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // Utilize the xfer mode to keep only the masked area
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(clipPath, paint);
        }
        else {
            // Utilize the xfer mode to cut the masked area out
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path maskPath = new Path();
            // Expand the bounds path to include the entire view
            maskPath.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            // Cut the mask out
            maskPath.op(clipPath, Path.Op.DIFFERENCE);
            // Draw the mask to the buffer
            canvas.drawPath(maskPath, paint);
        }
    }
}
