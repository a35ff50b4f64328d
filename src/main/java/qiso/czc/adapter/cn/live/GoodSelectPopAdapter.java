/*
 * Lists popup options as text rows and marks the row at selectedPosition with a selected text
 * state and a visible indicator image. The first row is selected by default. setSelectedPosition
 * only stores the index and sends no notify, so the caller must refresh rows to show the change.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.live.LiveGoodSelectPopViewItemBean;

public class GoodSelectPopAdapter extends BaseRecyclerAdapter<LiveGoodSelectPopViewItemBean> {
    private int selectedPosition = 0;

    public GoodSelectPopAdapter(Context context, List<LiveGoodSelectPopViewItemBean> hotLabelBeanList) {
        super(context, R.layout.item_live_select_popview, hotLabelBeanList);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveGoodSelectPopViewItemBean bean) {
        TextView textView = (TextView) holder.getView(R.id.popTitle);
        ImageView imageView = (ImageView) holder.getView(R.id.popTitleImg);
        textView.setText(bean.getTextStr());

        // Compares against the holder's current adapter position, so the mark stays on an index
        // rather than on a bean.
        if (selectedPosition == holder.getAdapterPosition()) {
            textView.setSelected(true);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setSelected(false);
            // INVISIBLE keeps the image's space, so the text does not shift when the selection
            // changes.
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}
