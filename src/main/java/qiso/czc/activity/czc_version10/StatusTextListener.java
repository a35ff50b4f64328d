/*
 * Writes the text of the item picked in a BaseDialog into the activity's selectedText view,
 * reached through the enclosing TextSelectClickListener; the position is ignored.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

class StatusTextListener implements BaseDialog.ItemSelectListener {
    final TextSelectClickListener holder;

    StatusTextListener(TextSelectClickListener listener) {
        this.holder = listener;
    }

    @Override
    public void onItemSelected(int position, String text) {
        this.holder.activity.selectedText.setText(text);
    }
}
