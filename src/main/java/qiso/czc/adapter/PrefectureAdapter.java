/*
 * Shows one image per brand zone in a layout chosen by the caller, and opens Brand_ZoneActivity
 * for a tapped zone with its image URL and uuid. A null list shows no rows.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import qiso.czc.activity.czc_version10.Brand_ZoneActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Brand_Zone;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 品牌专区列表：每个专区一张图，点击打开该专区的品牌（Brand_ZoneActivity）
 */
public class PrefectureAdapter extends BaseAdapter {
    final Context context;
    /**
     * The layout must contain a MyImageView with id prefecture_image, because getView casts to it.
     */
    private final int layoutResId;
    final List<Brand_Zone.Prefecture> prefectures;

    public PrefectureAdapter(Context context, int layoutResId, List<Brand_Zone.Prefecture> prefectures) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.prefectures = prefectures;
    }

    @Override
    public int getCount() {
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
            // Inflated with the parent for layout params but not attached, because the list view
            // adds the row itself.
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        final Brand_Zone.Prefecture prefecture = prefectures.get(position);
        // Runs on every bind so that a recycled view loads the current zone's image.
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) convertView.findViewById(R.id.prefecture_image), prefecture.getImgUrl());
        // A new listener on each bind captures this row's prefecture. An old one would open the
        // zone the view showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Brand_ZoneActivity.class);
                intent.putExtra("ImgUrl", prefecture.getImgUrl());
                // The zone's uuid travels under the key "BrandId".
                intent.putExtra("BrandId", prefecture.getUuid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
