package qiso.czc.activity.czc_version10;

import java.util.List;

import qiso.czc.customview.widget.BaseDialog;
import qiso.czc.model.cn.NewRegister;

/**
 * 渠道来源
 */
class ChannelPickListener implements BaseDialog.ItemSelectListener {
    final NewRegisterCallback holder;
    final List items;

    ChannelPickListener(NewRegisterCallback holder,List items) {
        this.holder=holder;
        this.items=items;
    }

    @Override
    public void onItemSelected(int index, String text) {
        holder.channelPicker.channelName.setText(text);
        // items must be NewRegister entries in the same order as the dialog rows, because index is
        // used directly for the lookup and the cast.
        holder.channelPicker.channelId = ((NewRegister) items.get(index)).channelId;
    }
}
