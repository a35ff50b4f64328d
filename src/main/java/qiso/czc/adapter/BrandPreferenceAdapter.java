/*
 * Fills a list view with BrandPreferenceNew.ListBean entries: each row shows the activity image,
 * the title, and the end date followed by "截止". getView inflates a row only when no recycled view
 * is offered, and caches the row's child views in a BrandPreferenceViewHolder kept in the view's
 * tag. Each bind also attaches a BrandEventClickListener. That listener reads the package-visible
 * context and brandList fields when the row is clicked, so both must still be valid at that
 * moment.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.BrandPreferenceNew;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;

public class BrandPreferenceAdapter extends BaseAdapter {
    Context context;
    List<BrandPreferenceNew.ListBean> brandList;
    private int itemLayoutRes;

    public BrandPreferenceAdapter(Context mContext, int listViewItemLayoutRes, List<BrandPreferenceNew.ListBean> brandList) {
        this.context = mContext;
        this.itemLayoutRes = listViewItemLayoutRes;
        this.brandList = brandList;

    }

    public static class BrandPreferenceViewHolder {
        public MyImageView image;
        public TextView describeText;
        public TextView timeText;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return brandList == null ? 0 : brandList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return brandList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids change whenever items are inserted or removed
        // before a row.
        return arg0;
    }

    @Override
    public View getView(final int position, View arg1, ViewGroup arg2) {
        BrandPreferenceViewHolder brandViewHolder = null;

        if (arg1 == null) {
            arg1 = LayoutInflater.from(context).inflate(R.layout.recyclerview_brandpreference_item, null);
            brandViewHolder = new BrandPreferenceViewHolder();

            brandViewHolder.image = (MyImageView) arg1.findViewById(R.id.brand_list_imv);
            brandViewHolder.describeText = (TextView) arg1.findViewById(R.id.brand_list_describe);
            brandViewHolder.timeText = (TextView) arg1.findViewById(R.id.brand_time);


            arg1.setTag(brandViewHolder);
        } else {
            // Recycled views always come from the branch above, so their tag is always a
            // BrandPreferenceViewHolder.
            brandViewHolder = (BrandPreferenceViewHolder) arg1.getTag();
        }
        ImageLoaderApplication.getImageLoader()
                .loadUrl(brandViewHolder.image, brandList.get(position).activitiesImage,
                DefaultImageOptions.redBagOptions, ImageView.ScaleType.CENTER_CROP);

        brandViewHolder.describeText.setText(brandList.get(position).activitiesTitle);

        // Keeps only the text before the first space; for example "A B" becomes "A" and then
        // "A截止". A value without spaces is kept whole.
        brandViewHolder.timeText.setText(brandList.get(position).activitiesEndsStr.split(" ")[0] + "截止");

        // A new listener is attached on every bind, so a recycled row opens the entry at its
        // current position, not the one it was first built for.
        arg1.setOnClickListener(new BrandEventClickListener(this, position));


        return arg1;
    }

}
