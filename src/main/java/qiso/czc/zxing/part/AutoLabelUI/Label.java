/*
 * A text tag that keeps its id as the view tag and is padded by 8 dp on the sides and half that
 * above and below, scaled by screen density.
 */
package qiso.czc.zxing.part.AutoLabelUI;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

/**
 * 标签云里的一个标签
 */
public class Label extends AppCompatTextView {

    public Label(Context context, String text, int id) {
        super(context);
        setText(text);
        setTag(id);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 8);
        setPadding(padding, padding / 2, padding, padding / 2);
    }
}
