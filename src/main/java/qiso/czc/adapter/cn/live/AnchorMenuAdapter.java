/*
 * Feeds a ListView-style widget with anchor menu entries. Each row is inflated once from
 * item_share, and its label and icon views are cached in a MenuViewHolder stored as the row's tag.
 * The row is then rebound for each position it shows. Label color and icon source both come from
 * the entry at that position, so the list passed in is read again on every bind.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.live.AuchorMenuBean;
import qiso.czc.utils.common.GlideImageUtlis;

public class AnchorMenuAdapter extends BaseAdapter {
    private Context context;
    private List<AuchorMenuBean> menus;

    public AnchorMenuAdapter(Context context, List<AuchorMenuBean> menus) {
        super();
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Recycled rows take the holder from the tag instead of repeating the findViewById
        // lookups.
        MenuViewHolder shareViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share, null);
            shareViewHolder = new MenuViewHolder();
            shareViewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_share_iv);
            shareViewHolder.nameView = (TextView) convertView.findViewById(R.id.item_share_tv);
            convertView.setTag(shareViewHolder);

        } else {
            shareViewHolder = (MenuViewHolder) convertView.getTag();
        }
        shareViewHolder.nameView.setText(menus.get(position).getName());
        // Entries whose local icon is one of these two resources get the gray label. Every other
        // entry is set back to white, which matters because a recycled row may still carry the
        // gray color.
        if (menus.get(position).getIcon() == R.mipmap.auchor_men_close_mute || menus.get(position).getIcon() == R.mipmap.auchor_men_data_monitoring_down){
            shareViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.gray_666666));
        }else{
            shareViewHolder.nameView.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.white));
        }
        shareViewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // A non-empty remote icon URL wins over the local resource id; a null or "" URL falls back
        // to getIcon().
        if (!TextUtils.isEmpty(menus.get(position).getIconUrl())) {
            GlideImageUtlis.getInstance().loadImageDefault(shareViewHolder.iconView, menus.get(position).getIconUrl());
        } else {
            GlideImageUtlis.getInstance().loadResourceImage(shareViewHolder.iconView, menus.get(position).getIcon());
        }

        return convertView;
    }


    private static class MenuViewHolder {
        /**
         * 名称
         */
        private TextView nameView;
        /**
         * 图片
         */
        private ImageView iconView;

    }

}
