/*
 * Builds a vertical column of centred text rows inside BaseDialog's bottom window and dismisses it
 * when a row is tapped, passing that row's position and text to the listener held by BaseDialog.
 * setItems can be called again at any time, since it rebuilds the rows from scratch, and create
 * sets items and listener and shows the sheet in one call.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom list of choices ("选择现有的照片", "拍照", "取消", refund reasons): a tap closes the sheet
 * and reports the row's index and text to the ItemSelectListener.
 */
public class ActionSheet extends BaseDialog implements View.OnClickListener {
    private LinearLayout itemLayout;

    public ActionSheet(Context context) {
        this(ViewGroup.LayoutParams.MATCH_PARENT, context);
    }

    /**
     * @param width 宽度（像素）
     */
    public ActionSheet(int width, Context context) {
        super(context);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackgroundColor(Color.WHITE);
        setContentView(itemLayout);
        // Replaces the full-width layout set in BaseDialog's constructor with the requested width,
        // while the height stays wrap-content so the sheet is as tall as its rows.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static ActionSheet create(Context context, String[] items, ItemSelectListener listener) {
        ActionSheet sheet = new ActionSheet(context);
        // Arrays.asList keeps the array order, so the position given to the listener is the array
        // index.
        sheet.setItems(Arrays.asList(items));
        sheet.setItemSelectListener(listener);
        sheet.show();
        return sheet;
    }

    public void setItems(List<String> items) {
        itemLayout.removeAllViews();
        // Vertical padding of 14dp converted to pixels, e.g. 28 px on a screen of density 2.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextSize(16);
            item.setTextColor(Color.DKGRAY);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            // The tag holds the row index, which onClick casts back to Integer.
            item.setTag(i);
            item.setOnClickListener(this);
            itemLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed on every tap, even when no listener is set.
        dismiss();
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected((Integer) v.getTag(), ((TextView) v).getText().toString());
        }
    }
}
