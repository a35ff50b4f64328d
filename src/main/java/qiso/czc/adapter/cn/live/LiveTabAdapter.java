/*
 * Renders category tabs. The tab at selectedPosition gets 16 sp text and a visible underline; the
 * others get 15 sp and no underline. setSelectedPosition stores the index and rebinds every row,
 * so the highlight moves at once.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LivePageNavigation;

public class LiveTabAdapter extends BaseRecyclerAdapter<LivePageNavigation> {

    private int selectedPosition = 0;
    public LiveTabAdapter(Context context, List<LivePageNavigation> hotLabelBeanList) {
        super(context, R.layout.view_live_tablayout_item, hotLabelBeanList);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    @Override
    protected void convert(BaseViewHolder holder, LivePageNavigation bean) {
        TextView textView = (TextView) holder.getView(R.id.live_item_textView);
        textView.setText(bean.getCategoryName());

        // Both branches set the text size and the line visibility, so a recycled holder never
        // keeps the previous tab's state.
        if (selectedPosition == holder.getAdapterPosition()) {
            textView.setTextSize(16);
            holder.setVisible(R.id.live_item_line, true);
        } else {
            textView.setTextSize(15);
            holder.setVisible(R.id.live_item_line, false);

        }
    }
}
