/*
 * Puts the item text chosen in a dialog into the address text view of the activity reached through
 * the holder.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

class AddressTextListener implements BaseDialog.ItemSelectListener {
    final OptionsDialogTouchListener holder;

    AddressTextListener(OptionsDialogTouchListener holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int i, String s) {
        holder.activity.addressText.setText(s);
    }
}
