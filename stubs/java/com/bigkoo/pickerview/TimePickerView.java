// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with date and time wheels.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /**
     * Which wheels are shown: ALL is year, month, day, hour and minute.
     */
    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private int startYear = 1900;
    private int endYear = 2100;
    private final Calendar time = Calendar.getInstance();
    private boolean cyclic = true;
    private String title;
    private boolean cancelable = true;
    private OnTimeSelectListener onTimeSelectListener;
    private AlertDialog dialog;
    private NumberPicker yearView;
    private NumberPicker monthView;
    private NumberPicker dayView;
    private NumberPicker hourView;
    private NumberPicker minuteView;

    /**
     * The type is ignored here, so every picker shows year, month, day, hour and minute wheels. In
     * Android-PickerView the type chooses which of these wheels appear.
     */
    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        time.setTime(date == null ? new Date() : date);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        onTimeSelectListener = listener;
    }

    /**
     * This stub shows the wheels in an AlertDialog built from Android NumberPickers.
     * Android-PickerView shows its own wheel views in a popup instead.
     */
    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        int year = Math.max(startYear, Math.min(endYear, time.get(Calendar.YEAR)));
        yearView = addWheel(wheels, startYear, endYear, year);
        monthView = addWheel(wheels, 1, 12, time.get(Calendar.MONTH) + 1);
        dayView = addWheel(wheels, 1, 31, time.get(Calendar.DAY_OF_MONTH));
        hourView = addWheel(wheels, 0, 23, time.get(Calendar.HOUR_OF_DAY));
        minuteView = addWheel(wheels, 0, 59, time.get(Calendar.MINUTE));
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearView.setOnValueChangedListener(monthChange);
        monthView.setOnValueChangedListener(monthChange);
        updateDays();
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheels)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        time.clear();
                        time.set(yearView.getValue(), monthView.getValue() - 1, dayView.getValue(),
                                hourView.getValue(), minuteView.getValue(), 0);
                        if (onTimeSelectListener != null) {
                            onTimeSelectListener.onTimeSelect(time.getTime());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private NumberPicker addWheel(LinearLayout wheels, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(cyclic);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearView.getValue(), monthView.getValue() - 1, 1);
        dayView.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayView.setWrapSelectorWheel(cyclic);
    }
}
