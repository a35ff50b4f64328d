/*
 * Writes the picked business-district text into locationText on the activity held by its
 * RegisterTouchListener. The position argument plays no part.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

/**
 * 商圈位置选择后写入输入框
 */
class LocationSelectListener implements BaseDialog.ItemSelectListener {
    final RegisterTouchListener holder;

    LocationSelectListener(RegisterTouchListener holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int position, String item) {
        holder.activity.locationText.setText(item);
    }
}
