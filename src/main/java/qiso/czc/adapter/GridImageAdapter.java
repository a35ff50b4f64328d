/*
 * Shows a grid of images with price captions. Each row comes from a map whose "image" entry holds
 * a drawable resource id and whose "text" entry holds the price text. The layout id is supplied by
 * the caller. getView reuses rows through a GridViewHolder tag, fills both views, and attaches a
 * GridItemClickListener that carries this adapter and the row position.
 */
package qiso.czc.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;

public class GridImageAdapter extends BaseAdapter{
    Context context;
    private int layoutId;
    private List<Map<String, Object>> data;


    public GridImageAdapter(Context context, int layoutId, List<Map<String, Object>> data){
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * View.setBackground exists only from API level 16 (JELLY_BEAN), which this annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        TextView priceView;
        if (convertView == null) {
            // The layout is inflated with no parent, so the caller's layout must declare the ids
            // finder_sale_gridview_image and finder_sale_price_text that are looked up next.
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            imageView = (ImageView) convertView.findViewById(R.id.finder_sale_gridview_image);
            priceView = (TextView) convertView.findViewById(R.id.finder_sale_price_text);
            GridViewHolder holder = new GridViewHolder(imageView, priceView);//将子控件保存在Holder中
            convertView.setTag(holder);//viewHolder与convertView绑定
        }else {
            GridViewHolder holder = (GridViewHolder) convertView.getTag();//将子控件取出来
            imageView = holder.imageView;
            priceView = holder.priceView;
        }

        // The "image" value is turned into a string and parsed as an int resource id. A value such
        // as an Integer holding a drawable id works, but a non-numeric value throws
        // NumberFormatException.
        imageView.setBackground(context.getResources().getDrawable(Integer.parseInt(data.get(position).get("image").toString())));
        // The price text is prefixed with a full-width yen sign; a missing "text" entry makes
        // toString throw.
        priceView.setText("￥"+data.get(position).get("text").toString());
        convertView.setOnClickListener(new GridItemClickListener(this, position));
        return convertView;
    }

    //Holder
    private final class GridViewHolder{
        public ImageView imageView;
        public TextView priceView;

        public GridViewHolder(ImageView imageView, TextView priceView){

            this.imageView = imageView;
            this.priceView = priceView;
        }
    }
}
