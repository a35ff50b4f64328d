/*
 * Builds the subtitle-edit dialog for the good at position. It opens the keyboard on the input and
 * wires a character counter to it. It then attaches confirm and cancel clicks, each of which
 * receives this listener so it can reach activity and position.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.widget.EditText;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;
import qiso.czc.customview.cn.nicedialog.NiceViewHolder;
import qiso.czc.customview.cn.nicedialog.ViewConvertListener;

/**
 * Fills the subtitle dialog of the selected good at position: input with a character count,
 * confirm and cancel.
 */
class GoodSubtitleConvertListener extends ViewConvertListener {
    final LiveGoodSelectActivity activity;
    final int position;

    GoodSubtitleConvertListener(LiveGoodSelectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void convertView(final NiceViewHolder holder, final BaseNiceDialog dialog) {
        final TextView numberText = holder.getView(R.id.editNumber);
        final EditText editText = holder.getView(R.id.editText);
        // The keyboard is requested for the same EditText that the counter and the confirm handler
        // read, so typing starts there at once.
        activity.showKeyboard(editText);
        editText.addTextChangedListener(new EditNumberWatcher(this, numberText));
        holder.setOnClickListener(R.id.sureText, new TitleEditConfirmClick(this, editText, dialog));
        holder.setOnClickListener(R.id.cancelText, new DialogCancelClick(this, dialog));
    }
}
