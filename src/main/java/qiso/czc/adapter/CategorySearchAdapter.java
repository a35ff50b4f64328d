/*
 * RecyclerView adapter listing category names as rounded tags, with one selected tag highlighted.
 * The caller picks the selection with setSelectedPosition, and convert then colours each row by
 * comparing its position against it.
 */
package qiso.czc.adapter;

import android.content.Context;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.Category;

public class CategorySearchAdapter extends BaseRecyclerAdapter<Category> {

    /**
     * Starts at -1, below any list index, so no tag is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public CategorySearchAdapter(Context context, List<Category> datas) {
        super(context, R.layout.item_category_search_picture, datas);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row is needed because the highlight is only applied in convert: the old
        // tag returns to grey and the new one takes the highlight colour and background.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        helper.setText(R.id.text_name, item.getCategoryName());
        // Compares against the holder's current adapter position, not a stored index, so a reused
        // holder is coloured for the row it now shows.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.text_name, context.getResources().getColor(com.cn.frame.R.color.hlb_home_top_listview));
            helper.setBackgroundRes(R.id.text_name, R.drawable.fff0ee_round_bg);
        } else {
            helper.setTextColor(R.id.text_name, context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
            helper.setBackgroundRes(R.id.text_name, R.drawable.round_bg_999999);
        }
    }
}
