/*
 * Builds a Dialog in code that sits at the bottom of the screen: a top bar with cancel, title and
 * confirm, and three NumberPicker wheels of equal width. setPicker takes the three nested lists. A
 * change on wheel 0 reloads wheel 1 from options2Items, which in turn reloads wheel 2 from
 * options3Items, and every reload resets that wheel to 0. Builder gathers the context, listener,
 * title and outside-cancel flag before the dialog is made. setPicker must run before the wheels
 * hold anything, and confirm passes the three wheel values to the listener.
 */
package qiso.czc.customview.cn.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom dialog with up to three linked wheels (province, city, county): the second and third
 * lists follow the item chosen on the left; "确定" reports the three indexes.
 */
public class OptionsPicker<T> implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    private Dialog dialog;
    private TextView titleView;
    private TextView confirmView;
    /**
     * Index 0, 1 and 2 hold the first, second and third level; a wheel with no values is hidden.
     */
    private NumberPicker[] wheels = new NumberPicker[3];
    private OnItemSelectedListener listener;
    private List<T> options1Items;
    private List<List<String>> options2Items;
    private List<List<List<String>>> options3Items;

    private OptionsPicker(Builder builder) {
        listener = builder.listener;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setOnClickListener(this);
        titleView = new TextView(context);
        titleView.setText(builder.titleText);
        titleView.setTextColor(builder.titleColor);
        titleView.setGravity(Gravity.CENTER);
        confirmView = new TextView(context);
        confirmView.setText("确定");
        confirmView.setOnClickListener(this);
        // 12 dp converted to px with the screen density, e.g. 36 px at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        cancelView.setPadding(padding, padding, padding, padding);
        confirmView.setPadding(padding, padding, padding, padding);
        topBar.addView(cancelView);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        topBar.addView(confirmView);
        root.addView(topBar);

        LinearLayout wheelLayout = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            // Keeps the wheel's inner text field from taking focus, so values cannot be typed and
            // no keyboard opens.
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(this);
            wheelLayout.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        root.addView(wheelLayout);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Full screen width, as tall as its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(List<T> options1Items, List<List<String>> options2Items, List<List<List<String>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // options1Items must be non-null; each of its items gets one label.
        String[] names = new String[options1Items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getPickerViewText(options1Items.get(i));
        }
        // Wheel 0 is filled first because updateWheel2 reads its value to choose the list for
        // wheel 1.
        setValues(wheels[0], names);
        updateWheel2();
    }

    public void show() {
        dialog.show();
    }

    /**
     * 有 getPickerViewText() 的对象显示它，否则显示 toString()
     */
    private String getPickerViewText(T item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }

    private void setValues(NumberPicker wheel, String[] values) {
        // Clearing the displayed values first stops the old array from being checked against the
        // new range while min and max change.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // An empty list still gets range 0..0 with one blank label, because NumberPicker cannot
        // have an empty range; the wheel is then hidden and reports 0.
        wheel.setMaxValue(Math.max(values.length - 1, 0));
        wheel.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        wheel.setValue(0);
        wheel.setVisibility(values.length == 0 ? View.GONE : View.VISIBLE);
    }

    private void updateWheel2() {
        // options2Items needs a non-null list at every index of the first level; the chosen list
        // refills wheel 1 at 0 and then reloads wheel 2.
        List<String> cities = options2Items.get(wheels[0].getValue());
        setValues(wheels[1], cities.toArray(new String[0]));
        updateWheel3();
    }

    private void updateWheel3() {
        // The third level is optional. A null options3Items, no entry for the chosen second-level
        // index, or a null entry leaves wheel 2 empty and hidden, with value 0.
        List<List<String>> counties = options3Items == null ? null : options3Items.get(wheels[0].getValue());
        if (counties == null || counties.size() <= wheels[1].getValue() || counties.get(wheels[1].getValue()) == null) {
            setValues(wheels[2], new String[0]);
        } else {
            setValues(wheels[2], counties.get(wheels[1].getValue()).toArray(new String[0]));
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A change on wheel 2 needs no reload; changes only cascade to wheels on the right.
        if (picker == wheels[0]) {
            updateWheel2();
        } else if (picker == wheels[1]) {
            updateWheel3();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm both close the dialog, and only confirm reports. The listener must be
        // non-null for confirm, and a hidden wheel reports 0.
        dialog.dismiss();
        if (v == confirmView) {
            listener.onItemSelected(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int options1, int options2, int options3, View view);
    }

    public static class Builder {
        private Context context;
        private OnItemSelectedListener listener;
        /**
         * Defaults are an empty title, black title text, and closing on an outside tap.
         */
        private String titleText = "";
        private int titleColor = Color.BLACK;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnItemSelectedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * 滚轮文字颜色（系统滚轮使用主题颜色）
         */
        public Builder setTextColor(int textColor) {
            return this;
        }

        /**
         * 滚轮文字大小（系统滚轮使用主题大小）
         */
        public Builder setContentTextSize(int textSize) {
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /**
         * Returns a raw OptionsPicker; the caller fixes T by assignment.
         */
        public OptionsPicker build() {
            return new OptionsPicker(this);
        }
    }
}
