// Stand-in for AndroidPicker (cn.qqtheme.framework.picker): a dialog with year, month and day wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private Integer textColor;
    private Integer submitTextColor;
    private Integer cancelTextColor;
    private String submitText;
    private String cancelText;
    private String titleText;
    private int[] rangeStart = {1970, 1, 1};
    private int[] rangeEnd = {2050, 12, 31};
    private int[] selected;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private AlertDialog dialog;
    private NumberPicker yearView;
    private NumberPicker monthView;
    private NumberPicker dayView;

    public DatePicker(Activity activity) {
        this.activity = activity;
        submitText = activity.getString(android.R.string.ok);
        cancelText = activity.getString(android.R.string.cancel);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * The wheels here draw the platform's own divider; its colour is not changed.
     */
    public void setLineColor(int lineColor) {
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * The wheels here always show one item above and one below the selection.
     */
    public void setOffset(int offset) {
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (dialog != null) {
            dialog.setTitle(titleText);
        }
    }

    public void setRangeStart(int year, int month, int day) {
        rangeStart = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(yearView != null ? yearView.getValue() : current()[0]);
    }

    public String getSelectedMonth() {
        return fillZero(monthView != null ? monthView.getValue() : current()[1]);
    }

    public String getSelectedDay() {
        return fillZero(dayView != null ? dayView.getValue() : current()[2]);
    }

    /**
     * Stub behaviour: the picker is a plain AlertDialog of platform NumberPicker wheels. The
     * library shows its own wheel views in a popup instead. Only the title, the button texts and
     * the button colours are applied to the dialog.
     */
    public void show() {
        int[] start = current();
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearView = addWheel(wheels);
        monthView = addWheel(wheels);
        dayView = addWheel(wheels);
        yearView.setMinValue(rangeStart[0]);
        yearView.setMaxValue(rangeEnd[0]);
        yearView.setValue(start[0]);
        updateMonths(start[1]);
        updateDays(start[2]);
        yearView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonths(monthView.getValue());
                updateDays(dayView.getValue());
                if (onWheelListener != null) {
                    onWheelListener.onYearWheeled(newVal - rangeStart[0], getSelectedYear());
                }
            }
        });
        monthView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays(dayView.getValue());
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(newVal - monthView.getMinValue(), getSelectedMonth());
                }
            }
        });
        dayView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(newVal - dayView.getMinValue(), getSelectedDay());
                }
            }
        });
        dialog = new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setView(wheels)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onDatePickListener != null) {
                            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                        }
                    }
                })
                .setNegativeButton(cancelText, null)
                .create();
        dialog.show();
        if (submitTextColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitTextColor);
        }
        if (cancelTextColor != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelTextColor);
        }
    }

    private NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(activity);
        // Stub behaviour: the text colour takes effect only from API 29, where NumberPicker gained
        // setTextColor. The library's own wheel views use the colour on every version.
        if (textColor != null && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * The selected date, or today, kept inside the range.
     */
    private int[] current() {
        int[] date = selected;
        if (date == null) {
            Calendar now = Calendar.getInstance();
            date = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
        }
        if (compare(date, rangeStart) < 0) {
            return rangeStart.clone();
        }
        if (compare(date, rangeEnd) > 0) {
            return rangeEnd.clone();
        }
        return date;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private void updateMonths(int month) {
        int year = yearView.getValue();
        monthView.setMinValue(year == rangeStart[0] ? rangeStart[1] : 1);
        monthView.setMaxValue(year == rangeEnd[0] ? rangeEnd[1] : 12);
        monthView.setValue(month);
    }

    private void updateDays(int day) {
        int year = yearView.getValue();
        int month = monthView.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayView.setMinValue(year == rangeStart[0] && month == rangeStart[1] ? rangeStart[2] : 1);
        dayView.setMaxValue(year == rangeEnd[0] && month == rangeEnd[1] ? Math.min(rangeEnd[2], days) : days);
        dayView.setValue(day);
    }

    private static String fillZero(int number) {
        return String.format(Locale.US, "%02d", number);
    }
}
