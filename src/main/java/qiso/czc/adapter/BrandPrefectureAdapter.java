/*
 * Binds each Brand_Zone.Prefecture's image into a goods row and hands clicks to
 * BrandClickListener. That listener gets this adapter and the position so it can read prefectures
 * and type. The type is fixed at construction for the whole list.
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
import qiso.czc.model.cn.Brand_Zone;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * Brand area tiles. With type 3 a click opens the brand zone, otherwise the brand's goods.
 */
public class BrandPrefectureAdapter extends BaseAdapter {
    final Context context;
    final List<Brand_Zone.Prefecture> prefectures;
    /**
     * Read only by the click handling, not by binding; one value applies to all rows.
     */
    final int type;

    public BrandPrefectureAdapter(Context context, List<Brand_Zone.Prefecture> prefectures, int type) {
        this.context = context;
        this.prefectures = prefectures;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return prefectures == null ? 0 : prefectures.size();
    }

    @Override
    public Object getItem(int position) {
        return prefectures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_row, parent, false);
        }
        Brand_Zone.Prefecture item = prefectures.get(position);
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) convertView.findViewById(R.id.goods_row_image), item.getImgUrl());
        // Set on each bind so a recycled row points at its current position.
        convertView.setOnClickListener(new BrandClickListener(this, position));
        return convertView;
    }
}
