/*
 * Shows the categories as a grid and highlights the one whose id matches the channelId saved in
 * the app preferences.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.Category;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 首页频道选择弹窗的频道宫格，当前频道（channelId）以选中状态显示
 */
public class SideslipAdapter extends BaseRecyclerAdapter<Category> {

    public SideslipAdapter(Context context, int layoutResId, List<Category> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        TextView tvItem = (TextView) helper.getView(R.id.sideSlip_tv_item);
        tvItem.setText(item.getCategoryName());
        // Read again on every bind, so after the saved channel changes the highlight moves once
        // the grid is bound again; a null category id never matches.
        String channelId = ImageLoaderApplication.getPreferences().getString("channelId", "");
        tvItem.setSelected(channelId.equals(item.getCategoryId()));
    }
}
