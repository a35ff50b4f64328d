/*
 * Shows the home channel bar with one text item per category. It underlines the category whose id
 * matches the channelId stored in preferences. Both refresh and convert read the stored id, so
 * saving a new id and calling refresh moves the underline.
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
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 首页顶部频道栏，当前频道（channelId）下划线标出
 */
public class HomeCategoryAdapter extends BaseRecyclerAdapter<Category> {

    /**
     * Holds the index found by the last refresh, or -1 when none matched. The underline itself
     * comes from the preference read in convert.
     */
    private int selectedPosition = -1;

    public HomeCategoryAdapter(Context context, List<Category> data) {
        super(context, R.layout.fragment_hlb_home_listview, data);
    }

    /**
     * 按保存的 channelId 重新标出当前频道，返回它的位置（没有时为 -1）
     */
    public int refresh() {
        String channelId = ImageLoaderApplication.getPreferences().getString("channelId", "");
        selectedPosition = -1;
        // Only the first category with a matching id is taken; with no match the result stays -1.
        for (int i = 0; i < data.size(); i++) {
            if (channelId.equals(data.get(i).getCategoryId())) {
                selectedPosition = i;
                break;
            }
        }
        // Rebinding every item is needed because the underline of both the old and the new channel
        // must change.
        notifyDataSetChanged();
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        TextView tvItem = (TextView) helper.getView(R.id.sideSlip_tv_item);
        View line = helper.getView(R.id.sideSlip_line);
        tvItem.setText(item.getCategoryName());
        line.setVisibility(ImageLoaderApplication.getPreferences().getString("channelId", "").equals(item.getCategoryId()) ? View.VISIBLE : View.GONE);
    }
}
