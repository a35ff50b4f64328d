/*
 * Builds a group of clickable text tags on top of FlowLayout. addLabel makes a Label that carries
 * an id, colours its text, gives it a margin on every side and adds it as a child view. This view
 * is the click listener of every label it adds, and onClick passes the tapped Label to whichever
 * listener setOnLabelClickListener stored last. A tap with no listener set is dropped.
 */
package qiso.czc.zxing.part.AutoLabelUI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import qiso.czc.utils.common.FlowLayout;

/**
 * 标签云：标签按行排开，放不下时换行；点一个标签时通知 a_2
 */
public class AutoLabelUI extends FlowLayout implements View.OnClickListener {

    /**
     * 标签点击
     */
    public interface a_2 {
        void a(Label label);
    }

    private a_2 labelClickListener;

    public AutoLabelUI(Context context) {
        super(context);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加一个标签：id 记在标签上，文字用 colorRes 的颜色
     */
    public void addLabel(String text, int id, int colorRes) {
        Label label = new Label(getContext(), text, id);
        label.setTextColor(getResources().getColor(colorRes));
        label.setOnClickListener(this);
        // Turns 6 dp into pixels, truncated toward zero: at density 1.5 this is 9 px on each side.
        int margin = (int) (getResources().getDisplayMetrics().density * 6);
        MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        addView(label, params);
    }

    public void setOnLabelClickListener(a_2 listener) {
        this.labelClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (labelClickListener != null) {
            labelClickListener.a((Label) v);
        }
    }
}
