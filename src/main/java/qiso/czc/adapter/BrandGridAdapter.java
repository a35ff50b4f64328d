/*
 * Fills each recycled brand cell with its item's logo URL, loaded through the shared image loader;
 * no text is shown and no click is set here.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.BrandClassifyHome;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 品牌分类页的品牌格子（品牌标志）
 */
public class BrandGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<BrandClassifyHome.Item> items;

    public BrandGridAdapter(Context context, List<BrandClassifyHome.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null item list yields zero cells, so the grid asks for no views.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recyclerview_brandpage_item, parent, false);
        }
        // Loading runs on every bind, so a recycled cell gets the logo of its new item.
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) convertView.findViewById(R.id.brandpage_imv), items.get(position).logoImg);
        return convertView;
    }
}
