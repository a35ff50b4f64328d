/*
 * Item callback for an options dialog. The chosen item's text replaces the address text on the
 * activity reached through the holder, and the position is not used.
 */
package qiso.czc.activity.czc_version10;

class SelectedTextCallback implements qiso.czc.customview.widget.BaseDialog.ItemSelectListener {
    final OptionsDialogTouchListener holder;

    SelectedTextCallback(OptionsDialogTouchListener holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int position, String item) {
        holder.activity.addressText.setText(item);
    }
}
