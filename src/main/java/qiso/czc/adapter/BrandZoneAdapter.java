/*
 * Lists brand zones as rows that hold one image each. Each image is loaded from the
 * Brand_Zone.Prefecture URL through the shared image loader, and each row gets a click listener
 * that opens the product list for that brand. Rows are recycled through a view holder kept in the
 * row tag, so the image size is set only once, when a row is first inflated.
 */
package qiso.czc.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Brand_Zone;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ScreenMetrics;

public class BrandZoneAdapter extends BaseAdapter {
    Context context;
    List<Brand_Zone.Prefecture> items;
    private int layoutRes;
    private GlideImageLoader imageLoader = ImageLoaderApplication.getImageLoader();
    int selectedPosition = -1;

    public BrandZoneAdapter(Context context, int layoutRes, List<Brand_Zone.Prefecture> items) {
        super();
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing on
        // size().
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return items.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    @TargetApi(16)
    public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
        final BrandZoneViewHolder holder;
        final MyImageView imageView;
        View rowView = paramView;
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(layoutRes, null);
            
            imageView = (MyImageView) rowView.findViewById(R.id.home_listview_letter_imv);
            LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // The image size comes from the screen width. On a screen 1080 pixels wide the image
            // is 1080/3 = 360 wide and 1080*3/16 = 202 high after integer division, which keeps
            // about a 16:9 ratio.
            ps.height = ScreenMetrics.getScreenWidth(context) * 3 / 16;
            ps.width = ScreenMetrics.getScreenWidth(context) / 3;
            imageView.setLayoutParams(ps);


            holder = new BrandZoneViewHolder(imageView);
            rowView.setTag(holder);
        } else { //缓存对象
            holder = (BrandZoneViewHolder) rowView.getTag();
            imageView = (MyImageView) holder.imageView;
        }
        // The image is loaded on every bind, for new and recycled rows alike, so a reused row is
        // pointed at the current item's URL.
        imageLoader.loadUrlDefault(imageView, items.get(paramInt).getImgUrl());

        // A new listener is made on each bind, so a recycled row opens the item now shown at this
        // position and not the one it showed before.
        rowView.setOnClickListener(new BrandZoneClickListener(this, paramInt));

        return rowView;
    }

    /**
     * Keeps the row's image view in the row tag so that recycled rows skip findViewById.
     */
    private final class BrandZoneViewHolder {
        public MyImageView imageView;

        public BrandZoneViewHolder(MyImageView imageView) {
            this.imageView = imageView;
        }
    }
}
