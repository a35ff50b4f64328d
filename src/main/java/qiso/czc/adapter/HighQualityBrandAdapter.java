/*
 * Shows one row per brand with up to three product thumbnails taken from the brand's products
 * list. Each filled slot loads the product image and opens that product's page on click. Slots
 * beyond the available products are hidden but keep their space.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import qiso.czc.activity.czc_version10.ProductActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.BrandFingerpost;
import qiso.czc.model.cn.Goods;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 优质品牌的一行：该品牌的前三件商品，点商品打开商品详情
 */
public class HighQualityBrandAdapter extends BaseAdapter {
    /**
     * Slot views are listed in display order and the slot count is this array's length, so a brand
     * with five products shows only the first three.
     */
    private static final int[] IMAGE_IDS = {R.id.high_quality_brand_goods1, R.id.high_quality_brand_goods2, R.id.high_quality_brand_goods3};
    private final Context context;
    private final List<BrandFingerpost> brands;

    public HighQualityBrandAdapter(Context context, List<BrandFingerpost> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_high_quality_brand, parent, false);
        }
        // A null products list is treated like an empty one: all three slots become invisible.
        List<Goods> products = brands.get(position).products;
        for (int i = 0; i < IMAGE_IDS.length; i++) {
            MyImageView imageView = (MyImageView) convertView.findViewById(IMAGE_IDS[i]);
            if (products != null && i < products.size()) {
                final Goods goods = products.get(i);
                // The slot is made visible again because a recycled row may have hidden it for a
                // brand with fewer products.
                imageView.setVisibility(View.VISIBLE);
                ImageLoaderApplication.getImageLoader().loadUrlDefault(imageView, goods.getGoodsImg());
                // The listener is replaced on each bind and captures the goods itself, so it opens
                // this product even after the row is reused.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductActivity.class);
                        intent.putExtra("Good_Id", goods.getGoodsId());
                        context.startActivity(intent);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space in the layout. For
                // example, a brand with one product leaves slots two and three blank but in place.
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }
}
