/*
 * Reuses the goods-row layout for campaigns. The image slot takes the activity image, the name
 * slot the title, and the price slot the ready-made string activitiesEndsStr. Clicks go to
 * CampaignActClickListener with the row position.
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
import qiso.czc.model.cn.Campaign_Act;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * Campaign rows: image, title and end time; a click opens the event shop.
 */
public class CampaignActAdapter extends BaseAdapter {
    final Context context;
    final List<Campaign_Act> campaignList;

    public CampaignActAdapter(Context context, List<Campaign_Act> campaignList) {
        this.context = context;
        this.campaignList = campaignList;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return campaignList == null ? 0 : campaignList.size();
    }

    @Override
    public Object getItem(int position) {
        return campaignList.get(position);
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
        // The end time is shown exactly as given; no date formatting happens here.
        Campaign_Act item = campaignList.get(position);
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) convertView.findViewById(R.id.goods_row_image), item.getActivitiesImage());
        ((TextView) convertView.findViewById(R.id.goods_row_name)).setText(item.getActivitiesTitle());
        ((TextView) convertView.findViewById(R.id.goods_row_price)).setText(item.activitiesEndsStr);
        // A fresh listener on each bind keeps a recycled row tied to its current position.
        convertView.setOnClickListener(new CampaignActClickListener(this, position));
        return convertView;
    }
}
