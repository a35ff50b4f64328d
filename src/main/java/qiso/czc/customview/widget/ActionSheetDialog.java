/*
 * Builds a two-row bottom sheet in code: a red confirm row, whose TextView is kept in confirmView,
 * and a grey cancel row, both using this dialog as their click handler. onClick closes the dialog
 * for either row and calls the listener only when the tapped view is confirmView, so the confirm
 * row does nothing extra until setListener has been called.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet of the collection lists: "取消收藏" runs the listener's onConfirm, "取消" closes.
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {
    private TextView confirmView;
    private ActionSheetListener listener;

    public ActionSheetDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // cancelable controls only taps outside the window; the back key keeps the Dialog default.
        setCanceledOnTouchOutside(cancelable);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // The returned row is kept so onClick can tell the confirm tap from the cancel tap by
        // identity.
        confirmView = addItem(layout, "取消收藏", Color.RED);
        addItem(layout, "取消", Color.DKGRAY);
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView addItem(LinearLayout layout, String text, int color) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(color);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        // 14dp of vertical padding, computed per row from the display density.
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(this);
        layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    public void setListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // With a null listener the confirm row behaves exactly like the cancel row.
        if (v == confirmView && listener != null) {
            listener.onConfirm();
        }
    }

    public abstract static class ActionSheetListener {
        public abstract void onConfirm();
    }
}
