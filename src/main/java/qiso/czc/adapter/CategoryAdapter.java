/*
 * Category list adapter that highlights one selected row. convert sets each row's name and
 * compares the row's adapter position with selectedPosition. Only the matching row shows the line
 * and uses color_grey_333333; the others hide the line and use color_grey_999999.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.Category;

public class CategoryAdapter extends BaseRecyclerAdapter<Category> {

    /**
     * -1 matches no adapter position, so nothing is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;  //选中的位置


    public CategoryAdapter(Context context, List<Category> data) {
        super(context, R.layout.fragment_hlb_home_listview, data);
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        // A full refresh binds every row again, so the old selection loses its highlight while the
        // new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        TextView tvItem = (TextView) helper.getView(R.id.sideSlip_tv_item);
        View line = helper.getView(R.id.sideSlip_line);
        tvItem.setText(item.getCategoryName());
        if (selectedPosition == helper.getAdapterPosition()) {
            line.setVisibility(View.VISIBLE);
            tvItem.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_333333));
        } else {
            line.setVisibility(View.GONE);
            tvItem.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
        }
    }
}
