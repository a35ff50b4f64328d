/*
 * Puts the value chosen in a dialog into the title text view of the activity reached through the
 * holder.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

class TitleTextListener implements BaseDialog.ItemSelectListener {
    final ShopTypeClickListener holder;

    TitleTextListener(ShopTypeClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int position, String value) {
        holder.activity.titleText.setText(value);
    }
}
