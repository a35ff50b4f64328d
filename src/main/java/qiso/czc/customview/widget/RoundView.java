/*
 * Draws a fixed asset summary: a white background, a two-slice pie built from fixed percentages
 * and colors, a white center disc and two text labels. The position and size come from the
 * screen's pixel dimensions read in the constructor, not from the view's own bounds.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

public class RoundView extends View {
    private String amountText = "￥25000.00";
    /**
     * Percent of the full circle for each slice, paired by index with colors. 20 and 70 add up to
     * 90, so 36° of the circle stays unfilled.
     */
    private final float[] percentages = {20, 70};
    private final int[][] colors = {{148, 159, 181}, {52, 194, 188}};
    private int viewWidth;
    private int viewHeight;

    public RoundView(Context context) {
        super(context);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        viewWidth = metrics.widthPixels;
        viewHeight = metrics.heightPixels;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        float cx = viewWidth / 2;
        float cy = viewHeight / 3;
        // These are integer divisions. A 1080x1920 screen gives cx 540, cy 640 and r 384.
        float r = viewHeight / 5;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        Paint paint = new Paint();      // 画笔
        paint.setAntiAlias(true);       // 设置画笔的锯齿效果。true是去除
        Paint textPaint = new Paint();
        textPaint.setTextSize(24);
        // Paint is left-aligned by default, so the label starts at cx rather than being centered
        // on it.
        canvas.drawText("总资产(元)", cx, cy - 20, textPaint);
        textPaint.setTextSize(32);
        float startAngle = 120;
        for (int i = 0; i < percentages.length; i++) {
            // The sweep is rounded to two decimals: 20% gives 72°, 70% gives 252°. Starting at
            // 120°, the slices cover 120 to 192 and 192 to 444.
            float sweepAngle = Math.round(360 * (percentages[i] / 100) * 100) / (float) 100.00;
            paint.setARGB(0xff, colors[i][0], colors[i][1], colors[i][2]);
            canvas.drawArc(oval, startAngle, sweepAngle, true, paint);  // 画饼图
            startAngle = startAngle + sweepAngle;
        }
        // 中心白色圆形
        paint.setColor(Color.WHITE);
        // A disc of radius r/2 over the pie's center turns the pie into a ring.
        canvas.drawCircle(cx, cy, r / 2, paint);
        canvas.drawText(amountText, cx / 3, cy, textPaint);
    }
}
