/*
 * Frame layout that stacks a horizontal ProgressBar scaled 0 to 100 under a centered TextView.
 * setView updates both at once; for example, setView(40, "40%") fills 40 of 100 units and shows
 * that text.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 秒杀进度条：进度（0–100）上面叠一行文字
 */
public class TimeSellProgressBar extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public TimeSellProgressBar(Context context) {
        this(context, null);
    }

    public TimeSellProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 makes progress a percentage, and ProgressBar clamps values above it.
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // The text is added second so it draws on top of the bar, centered by its layout gravity.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setView(int progress, String text) {
        progressBar.setProgress(progress);
        textView.setText(text);
    }
}
