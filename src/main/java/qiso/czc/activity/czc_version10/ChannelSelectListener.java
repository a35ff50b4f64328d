/*
 * Handles a pick from the category dialog by writing the chosen text and its channel id onto the
 * activity reached through the holder.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import qiso.czc.customview.widget.BaseDialog;
import qiso.czc.model.cn.NewRegister;

/**
 * 选中主营品类：显示名称并记下 channelId。
 */
class ChannelSelectListener implements BaseDialog.ItemSelectListener {
    final ChannelOptionsCallback holder;
    final List<NewRegister> channels;

    ChannelSelectListener(ChannelOptionsCallback holder, List<NewRegister> channels) {
        this.holder = holder;
        this.channels = channels;
    }

    @Override
    public void onItemSelected(int position, String text) {
        holder.activity.categoryInput.setText(text);
        // The position indexes channels directly, so channels must be in the same order as the
        // rows shown in the dialog.
        holder.activity.channelId = channels.get(position).channelId;
    }
}
