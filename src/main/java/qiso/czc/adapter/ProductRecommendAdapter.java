/*
 * Lists recommended goods with picture, name and price, and exposes its inflate and bind steps as
 * static methods that need no adapter instance. getView calls inflateItem only when no recycled
 * view is given, then calls bindItem every time. bindItem loads the picture with Glide, sets the
 * texts and hooks a click that passes supplyType, goodsId and objectId to IntentGoodDetailUtils.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.ProductDetailsSeeMore;
import qiso.czc.utils.common.Live.IntentGoodDetailUtils;

/**
 * Recommended goods ("看了还看"): picture, name and price; a tap opens the goods' product page in
 * the mode of its supplyType.
 */
public class ProductRecommendAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final List<ProductDetailsSeeMore> goods;

    public ProductRecommendAdapter(Context context, int layoutId, List<ProductDetailsSeeMore> goods) {
        this.context = context;
        this.layoutId = layoutId;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateItem(context, layoutId, parent);
        }
        bindItem(context, convertView, goods.get(position));
        return convertView;
    }

    /**
     * Inflates the item layout, a container that gets the picture, name and price inside.
     */
    public static View inflateItem(Context context, int layoutId, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // A layoutId whose views already include recommendItemImage is used as it is. Otherwise
        // item_product_recommend is attached inside it, which needs the root to be a ViewGroup or
        // the cast fails.
        if (view.findViewById(R.id.recommendItemImage) == null) {
            LayoutInflater.from(context).inflate(R.layout.item_product_recommend, (ViewGroup) view, true);
        }
        return view;
    }

    /**
     * Fills one item view of the recommend layout and makes it open the goods.
     */
    public static void bindItem(final Context context, View view, final ProductDetailsSeeMore item) {
        Glide.with(context).load(item.goodsImg).into((ImageView) view.findViewById(R.id.recommendItemImage));
        ((TextView) view.findViewById(R.id.recommendItemName)).setText(item.goodsName);
        ((TextView) view.findViewById(R.id.recommendItemPrice)).setText("¥ " + item.minPrice);
        // The click listener is replaced on every bind and captures the final item shown, so a
        // recycled view opens the goods it now displays.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodDetailUtils.getInstance().intentFlagProductActivity(context, item.supplyType, item.goodsId, item.objectId);
            }
        });
    }
}
