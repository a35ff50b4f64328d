/*
 * Dialog item listener that writes the chosen item's text into selectedTextView on the activity
 * held by the given ItemDialogListener.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

class TextUpdater implements BaseDialog.ItemSelectListener {
    final ItemDialogListener listener;

    TextUpdater(ItemDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int index, String text) {
        listener.activity.selectedTextView.setText(text);
    }
}
