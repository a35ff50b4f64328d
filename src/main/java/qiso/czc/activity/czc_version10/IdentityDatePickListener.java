/*
 * Writes the date chosen in a year-month-day picker into the given TextView. The year, month and
 * day strings are joined by hyphens in that order, exactly as the picker delivers them, with no
 * padding added here.
 */
package qiso.czc.activity.czc_version10;

import android.widget.TextView;

class IdentityDatePickListener implements cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener {
    final IdentityCompileActivity activity;
    final TextView dateText;

    IdentityDatePickListener(IdentityCompileActivity activity, TextView dateText) {
        this.activity = activity;
        this.dateText = dateText;
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        dateText.setText(year + "-" + month + "-" + day);
    }
}
