/*
 * Accepts or rejects a planned start time picked in LiveTimePicker against limits held on
 * LiveCreateActivity, and on acceptance writes the formatted time to the activity.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import qiso.czc.customview.cn.live.LiveTimePicker;
import qiso.czc.utils.common.ToastHelper;

class DatePickerValidator implements LiveTimePicker.TimeSelectCallback {
    final LiveCreateActivity activity;

    DatePickerValidator(LiveCreateActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean validate(Date date) {
        // Range checks run only when both limits are non-zero, so any date passes until
        // LiveOptionCallback has set them.
        if (activity.selectedYear != 0&&activity.selectedMonth != 0) {
            Calendar nowAddYears = Calendar.getInstance();
            // selectedYear is added as hours. With selectedYear 2, selectedMonth 7 and a current
            // time of 10:00, the earliest allowed start is 12:00 today and the latest is 10:00
            // seven days on, so a pick of 11:00 is rejected here.
            nowAddYears.add(Calendar.HOUR_OF_DAY, activity.selectedYear);
            long startTimeMileSecond = nowAddYears.getTimeInMillis();
            if ((date.getTime()) < startTimeMileSecond) {
                ToastHelper.showToast("预计开播时间不能早于未来" + activity.selectedYear + "小时");
                return false;
            }
            Calendar nowAddMonths = Calendar.getInstance();
            // selectedMonth is added as days, giving the upper bound.
            nowAddMonths.add(Calendar.DATE, activity.selectedMonth);
            long endTimeMileSecond = nowAddMonths.getTimeInMillis();
            if ((date.getTime()) > endTimeMileSecond) {
                ToastHelper.showToast("预计开播时间不能晚于未来" + activity.selectedMonth + "天");
                return false;
            }
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startString = simpleDateFormat.format(date);
        // Only an accepted date reaches this point, so preStartTime and the label always hold a
        // time that passed the checks.
        activity.preStartTime = startString;
        activity.createClassificationSetTime.setText(activity.preStartTime);
        return true;
    }
}
