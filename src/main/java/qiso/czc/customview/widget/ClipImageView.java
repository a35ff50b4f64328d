/*
 * Lets the user frame part of a picture inside a centred square and cut that part out.
 * onSizeChanged sizes the square to 80% of the shorter side and clears fitted, so the next onDraw
 * calls fitToFrame to make the picture cover the square again. Drags and pinches then edit the one
 * shared matrix through postTranslate and postScale, and each change is pushed to the view with
 * setImageMatrix. clip() replays the view's current image matrix onto a bitmap the size of the
 * square, so the saved picture matches what the frame shows.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Picture cropper: the picture is moved with one finger and zoomed with two under a square frame
 * in the middle; clip() returns what lies inside the frame.
 */
public class ClipImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
    private Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private Paint maskPaint = new Paint();
    private Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF frame = new RectF();
    private float lastX;
    private float lastY;
    private boolean fitted;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080×1920 view gives side 864, so the frame spans x 108–972 and y 528–1392.
        float side = Math.min(w, h) * 0.8f;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        // Clearing fitted makes the next draw refit the picture to the new frame, which discards
        // any earlier pan or zoom.
        fitted = false;
    }

    /**
     * 图片按边框大小铺满并居中
     */
    private void fitToFrame() {
        if (getDrawable() == null || frame.isEmpty()) {
            return;
        }
        float dw = getDrawable().getIntrinsicWidth();
        float dh = getDrawable().getIntrinsicHeight();
        // max rather than min makes the scaled picture cover the frame with no gap: a 2000×1000
        // picture on an 864 frame gets max(0.432, 0.864) = 0.864, giving 1728×864 with the extra
        // width hanging off both sides.
        float scale = Math.max(frame.width() / dw, frame.height() / dh);
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - dw * scale / 2, frame.centerY() - dh * scale / 2);
        setImageMatrix(matrix);
        fitted = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fitting happens at draw time, so it runs once both the frame and the drawable exist;
        // while either is missing, fitToFrame returns without setting fitted and is tried again on
        // the next draw.
        if (!fitted) {
            fitToFrame();
        }
        super.onDraw(canvas);
        Path mask = new Path();
        // The outer rectangle runs clockwise and the frame counter-clockwise, so under the default
        // winding fill the frame becomes a hole and only the area around it is dimmed.
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(frame, Path.Direction.CCW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so it can follow a pinch; the isInProgress check
        // below stops that pinch from also panning the picture.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // The last position is updated on every move, panned or not, so moves that did not
                // pan (such as during a pinch) are never added to a later pan.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Scaling about the focus point keeps the part of the picture between the fingers in
        // place.
        matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to deliver onScale calls.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /**
     * 裁出边框内的图片
     */
    public Bitmap clip() {
        Bitmap bitmap = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the frame's top-left puts that corner at the bitmap origin; the image matrix
        // is then applied so the drawable lands exactly where it was shown.
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(getImageMatrix());
        getDrawable().draw(canvas);
        return bitmap;
    }
}
