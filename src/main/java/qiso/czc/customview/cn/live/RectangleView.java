/*
 * Draws a white outline rectangle with an 8-pixel stroke. It is inset 30 pixels from the left and
 * right edges and spans the middle half of the view's height. For a view 800 high, it runs from
 * 200 to 600. Integer division truncates first, so a height of 802 still gives 200 and 600. The
 * same rectangle is drawn twice with identical settings, and the innerCircle value is only logged.
 */
package qiso.czc.customview.cn.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class RectangleView extends View {

    private Context context;
    private Paint paint;

    public RectangleView(Context context) {
        this(context, null);
        this.context = context ;

    }

    public RectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context ;
    }

    public RectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context ;
        // Paint is created only in the three-argument constructor, which the other two chain into,
        // so every constructor ends up with one.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //获得画布宽高
        int width = this.getWidth();
        int height = this.getHeight();

        int innerCircle = context.getResources().getDisplayMetrics().widthPixels / 2 - 50;

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(8);
        paint.setStyle(Paint.Style.STROKE);  //创建一个空心矩形 只有边框
        //画矩形
        canvas.drawRect(30, height / 4, width - 30, height / 4 * 3, paint);

        Log.i("mytag", "innerCircle:" + innerCircle);


        paint.setColor(Color.WHITE);
        paint.setStrokeWidth( 8);
        canvas.drawRect(30, height / 4, width - 30, height / 4 * 3, paint);
        super.onDraw(canvas);
    }
}
