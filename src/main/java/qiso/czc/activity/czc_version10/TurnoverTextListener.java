/*
 * Writes the year-turnover label picked in the bottom dialog into the register screen's
 * turnoverText, reached through the touch listener's activity. The position is ignored.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

/**
 * 年营业额选择后写入输入框
 */
class TurnoverTextListener implements BaseDialog.ItemSelectListener {
    final TurnoverOptionsTouchListener holder;

    TurnoverTextListener(TurnoverOptionsTouchListener holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int position, String item) {
        holder.activity.turnoverText.setText(item);
    }
}
