/*
 * Wraps a TimePickerView, passing setup calls straight through and listening for its selections
 * itself. Each selected date goes to the TimeSelectCallback. When validate returns false, the
 * picker is reopened with that date preset so the user can pick again.
 */
package qiso.czc.customview.cn.live;

import android.app.Activity;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

/**
 * 预计开播时间选择：选中的时间先交给 TimeSelectCallback 校验，不通过时重新打开选择器。
 */
public class LiveTimePicker implements TimePickerView.OnTimeSelectListener {

    private final TimePickerView pickerView;
    /**
     * With no callback set, every selected date is accepted.
     */
    private TimeSelectCallback callback;

    public LiveTimePicker(Activity activity, TimePickerView.Type type) {
        pickerView = new TimePickerView(activity, type);
        pickerView.setOnTimeSelectListener(this);
    }

    public void setRange(int startYear, int endYear) {
        pickerView.setRange(startYear, endYear);
    }

    public void setTime(Date date) {
        pickerView.setTime(date);
    }

    public void setCyclic(boolean cyclic) {
        pickerView.setCyclic(cyclic);
    }

    public void setTitle(String title) {
        pickerView.setTitle(title);
    }

    public void setCancelable(boolean cancelable) {
        pickerView.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(TimeSelectCallback callback) {
        this.callback = callback;
    }

    public void showPicker() {
        pickerView.show();
    }

    @Override
    public void onTimeSelect(Date date) {
        if (callback != null && !callback.validate(date)) {
            // Presetting the rejected date reopens the wheels where the user left them instead of
            // at the earlier time.
            pickerView.setTime(date);
            pickerView.show();
        }
    }

    public interface TimeSelectCallback {
        /** 返回 false 表示时间不可用 */
        boolean validate(Date date);
    }
}
