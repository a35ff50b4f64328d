/*
 * Binds each ShareAll to a row of the given layout, using SharePhotos as the image resource id for
 * the icon and shareName as the label.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseViewHolder;
import qiso.czc.model.cn.ShareAll;

/**
 * The share targets of ShareDialog: an icon with its name.
 */
public class ShareAdapter extends BaseRecyclerAdapter<ShareAll> {

    public ShareAdapter(Context context, int layoutResId, List<ShareAll> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareAll item) {
        ((ImageView) helper.getView(R.id.icon)).setImageResource(item.SharePhotos);
        helper.setText(R.id.name_tv, item.shareName);
    }
}
