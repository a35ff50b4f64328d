/*
 * Shows seckill goods in a list, filling each row from its SecKillGoods item at bind time.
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
import qiso.czc.model.cn.SecKillGoods;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 秒杀列表的一行：图片、名称、秒杀价、开始时间
 */
public class SecKillAdapter extends BaseAdapter {
    private final Context context;
    private final List<SecKillGoods> goodsList;

    public SecKillAdapter(Context context, List<SecKillGoods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused without a holder, so each bind looks up all four views again and
        // overwrites them, which keeps recycled rows from showing earlier goods.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sec_kill, parent, false);
        }
        SecKillGoods goods = goodsList.get(position);
        // The shared loader from ImageLoaderApplication loads the goods image into the row with
        // its default options.
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) convertView.findViewById(R.id.sec_kill_item_image), goods.secondsGoosImg);
        ((TextView) convertView.findViewById(R.id.sec_kill_item_name)).setText(goods.secondsGoodName);
        ((TextView) convertView.findViewById(R.id.sec_kill_item_price)).setText("¥" + goods.secondsPrice);
        ((TextView) convertView.findViewById(R.id.sec_kill_item_time)).setText(goods.getBeginTime());
        return convertView;
    }
}
