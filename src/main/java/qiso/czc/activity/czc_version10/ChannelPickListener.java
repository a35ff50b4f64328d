/*
 * Handles a choice from the channel list by copying the chosen text and the matching NewRegister's
 * channelId and images onto the registration activity reached through holder.
 */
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
        holder.activity.categoryInput.setText(text);
        // index must fall within items, whose entries are cast to NewRegister.
        holder.activity.unusedValue = ((NewRegister) items.get(index)).channelId;
        // 门店照片类型随所选品类
        holder.activity.imageBeans.clear();
        holder.activity.imageBeans.addAll(((NewRegister) items.get(index)).images);
    }
}
