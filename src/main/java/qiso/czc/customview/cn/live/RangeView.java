/*
 * Draws a camera-style framing overlay once setRatio supplies a nonzero aspect ratio. Until then
 * onDraw draws nothing. The overlay dims the whole view, clears a rectangle of that ratio inset by
 * cornerLength on each side, and adds white L-shaped markers at its four corners. setRatio sets
 * the frame's full width to the screen width and derives its height from the ratio, onSizeChanged
 * keeps the mask sized to the view, and the two getters give the frame's inner size.
 */
package qiso.czc.customview.cn.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenUtils;

public class RangeView extends View {

    /**
     * Inset on each side of the frame and also the length of each corner marker's arms.
     */
    private int cornerLength = 50;
    private int screenWidth;
    private int screenHeight;
    private int viewHeight;
    private int viewWidth;

    private Paint paint;
    private PorterDuffXfermode xfermode;

    private boolean showMask = false;
    private Context context;

    public RangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initialize(context);
    }

    public RangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public RangeView(Context context) {
        this(context, null);
        initialize(context);
    }

    /**
     * Before setRatio, both frame sizes start from the screen width and the mask starts at the
     * full screen size; onSizeChanged later replaces the mask size.
     */
    private void initialize(Context context){
        this.context = context ;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        screenWidth = ScreenUtils.getScreenWidth(this.context);
        screenHeight = ScreenUtils.getScreenWidth(this.context);
        viewWidth = ScreenUtils.getScreenWidth(context);
        viewHeight = ScreenUtils.getScreenHeight(context);
        xfermode = new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT);
    }

    public int getRangeHeight() {
        // The frame height minus one inset at the top and one at the bottom. After setRatio(3, 4)
        // on a 1080-pixel-wide screen, this is 1440 - 100 = 1340.
        return  screenHeight - cornerLength * 2;
    }

    public int getRangeWidth() {
        return screenWidth - cornerLength * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DebugLog.logInfo("QCS","onDraw");

        if (showMask) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG));
            // The offscreen layer lets DST_OUT erase only the dim fill drawn into it, so the
            // cut-out shows the content behind the view instead of punching through the window.
            final int saveCount = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
            paint.setColor(Color.parseColor("#B3000000"));
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setDither(true);
            Rect bgRect = new Rect(0,0,viewWidth,viewHeight);
            canvas.drawRect(bgRect, paint);
            int cornerLength = this.cornerLength;
            int left = cornerLength;
            // Centres the frame vertically. Worked example: a view 1920 high and a frame 1440 high
            // give top = 240 + 50 = 290 and bottom = 290 + 1340 = 1630; with a 1080 width, left is
            // 50 and right is 1030.
            int top = (viewHeight - screenHeight) / 2 + cornerLength;
            int right = left + screenWidth - cornerLength*2;
            int bottom = top + screenHeight - cornerLength*2;

            // Cut the visible range out of the dimmed background
            paint.setXfermode( xfermode );
            canvas.drawRect( left, top, right, bottom, paint );
            paint.setXfermode( null );
            // Corner markers
            paint.reset();
            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setStyle(Paint.Style.FILL);
            // Each marker is two bars 10 pixels thick and cornerLength long, placed just outside
            // the cleared rectangle: rect1 and rect2 form the top-left L, rect3 and rect4 the
            // top-right, rect5 and rect6 the bottom-left, and rect7 and rect8 the bottom-right.
            int errW = 10;
            Rect rect1 = new Rect(left - errW, top - errW, left - errW + cornerLength, top );
            Rect rect2 = new Rect(left - errW, top - errW, left, top - errW + cornerLength );
            Rect rect3 = new Rect(right + errW - cornerLength, top - errW, right + errW, top );
            Rect rect4 = new Rect(right, top - errW, right + errW, top - errW + cornerLength );

            Rect rect5 = new Rect(left - errW, bottom ,left - errW + cornerLength, bottom + errW );
            Rect rect6 = new Rect(left - errW, bottom + errW - cornerLength, left, bottom + errW );
            Rect rect7 = new Rect(right + errW - cornerLength, bottom, right + errW, bottom + errW );
            Rect rect8 = new Rect(right, bottom + errW - cornerLength, right + errW, bottom + errW );

            canvas.drawRect(rect1, paint );
            canvas.drawRect(rect2, paint );
            canvas.drawRect(rect3, paint );
            canvas.drawRect(rect4, paint );
            canvas.drawRect(rect5, paint );
            canvas.drawRect(rect6, paint );
            canvas.drawRect(rect7, paint );
            canvas.drawRect(rect8, paint );

            // Composites the layer, dim fill, cleared frame and markers onto the canvas in one
            // step.
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The mask then covers the view's actual bounds rather than the screen size taken at
        // construction.
        viewWidth = w;
        viewHeight = h;
        DebugLog.logInfo("QCS","onSizeChanged");
    }

    public void setRatio(int x,int y){
        // A zero in either part is ignored, which also avoids dividing by zero x; the first valid
        // call turns the mask on for good.
        if(x != 0 && y != 0){
            DebugLog.logInfo("QCS","setRatio");
            showMask = true;
            screenWidth = ScreenUtils.getScreenWidth(this.context);
            // Frame height follows the ratio y over x across the full screen width, e.g. x 3 and y
            // 4 on a 1080-pixel width give 1440.
            screenHeight = (int)(screenWidth * y * 1.0f / x);
            invalidate();
        }
    }
}
