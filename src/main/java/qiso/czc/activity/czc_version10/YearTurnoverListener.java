/*
 * Shows the chosen yearly-turnover option in its text view through setSelectedText. It also
 * records the same text in perfectInfo.yearTurnover.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

class YearTurnoverListener implements BaseDialog.ItemSelectListener {
    final LoginPerfectActivity activity;

    YearTurnoverListener(LoginPerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, String text) {
        activity.setSelectedText(activity.yearTurnoverText, text);
        activity.perfectInfo.yearTurnover = text;
    }
}
