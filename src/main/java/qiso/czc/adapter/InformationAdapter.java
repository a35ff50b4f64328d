/*
 * Shows news items in a row layout the caller chooses. Each row shows the title, the author with
 * the creation date, the read count and a picture loaded by URL. Every row's click goes to a
 * NewsClickListener built with the adapter and the row's position.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Information_List;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 资讯列表：标题、图片、作者与日期、阅读数；点击打开资讯详情
 */
public class InformationAdapter extends BaseAdapter {
    Context context;
    private int layoutResId;
    List<Information_List> informationList;

    public InformationAdapter(Context context, int layoutResId, List<Information_List> informationList) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.informationList = informationList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be attached before data arrives.
        return informationList == null ? 0 : informationList.size();
    }

    @Override
    public Object getItem(int position) {
        return informationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        // The author and date are joined by two spaces, and the read count gets the prefix 阅读; a
        // read count of 12 shows as 阅读 12.
        Information_List item = informationList.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.time)).setText(item.getAuthor() + "  " + item.getCreateDate());
        ((TextView) convertView.findViewById(R.id.content)).setText("阅读 " + item.getReadNum());
        // The picture is loaded on every bind, including for recycled rows.
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) convertView.findViewById(R.id.image), item.getImgUrl());
        // A new listener on each bind carries the current position and replaces the one left from
        // the row's previous use.
        convertView.setOnClickListener(new NewsClickListener(this, position));
        return convertView;
    }
}
