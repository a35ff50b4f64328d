/*
 * Backs the size list of the SKU screen. getView shows each SKU's size, price and quantity, and
 * gives its minus, plus and quantity views listener objects that receive this adapter, the
 * position and the SKU. Those listeners and setQuantity write the chosen amount into the SKU's num
 * and record the SKU in skuSelections by skuId, so choosing the same SKU again replaces its entry
 * instead of adding a second one.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.FeatureSelectionS_two;
import qiso.czc.utils.common.NumberUtils;

/**
 * Sizes (SKUs) of the chosen colour on the SKU screen, each with - / quantity / +. Chosen SKUs are
 * kept in skuSelections by skuId; selectedItems holds the row last changed. saleType is the buy
 * type: "4" seckill and "3" group buy cap the quantities at the quota.
 */
public class SkuAdapter extends BaseAdapter {
    public Context context;
    public List<FeatureSelectionS_two.SkuListBean> skuList;
    public Map<String, FeatureSelectionS_two.SkuListBean> skuSelections = new HashMap<>();
    public Map<Integer, FeatureSelectionS_two.SkuListBean> selectedItems = new HashMap<>();
    public String saleType;

    public SkuAdapter(Context context, List<FeatureSelectionS_two.SkuListBean> skuList, String saleType) {
        this.context = context;
        this.skuList = skuList;
        this.saleType = saleType;
    }

    /**
     * Sets the quantity of the row last changed (or of the first row when none was changed yet).
     */
    public void setQuantity(String number) {
        FeatureSelectionS_two.SkuListBean sku = null;
        if (!selectedItems.isEmpty()) {
            // Only the first value the HashMap yields is used, so this relies on selectedItems
            // holding a single row.
            sku = selectedItems.values().iterator().next();
        } else if (skuList != null && !skuList.isEmpty()) {
            sku = skuList.get(0);
        }
        // An empty list or an out-of-stock SKU (availableFlag 0) changes nothing. Example:
        // setQuantity("3") before any row was changed sets the first row's num to 3 and stores it
        // under its skuId.
        if (sku == null || sku.availableFlag == 0) return;
        sku.num = NumberUtils.parseIntOrZero(number);
        skuSelections.put(sku.getSkuId(), sku);
    }

    @Override
    public int getCount() {
        // A null list gives an empty view instead of failing.
        return skuList == null ? 0 : skuList.size();
    }

    @Override
    public Object getItem(int position) {
        return skuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feature_sku, parent, false);
        }
        FeatureSelectionS_two.SkuListBean sku = skuList.get(position);
        TextView sizeView = (TextView) convertView.findViewById(R.id.featureSkuSize);
        // Out-of-stock sizes get a 缺货 suffix, and a null price shows nothing instead of a bare ¥.
        sizeView.setText(sku.availableFlag == 0 ? sku.size + "（缺货）" : sku.size);
        ((TextView) convertView.findViewById(R.id.featureSkuPrice)).setText(sku.price == null ? "" : "¥" + sku.price);
        TextView numView = (TextView) convertView.findViewById(R.id.featureSkuNum);
        numView.setText(String.valueOf(sku.num));
        numView.setOnClickListener(new SkuQuotaClickListener(this, position, sku));
        View minus = convertView.findViewById(R.id.featureSkuMinus);
        View plus = convertView.findViewById(R.id.featureSkuPlus);
        // The position tag lets code that holds only the clicked view find its row.
        minus.setTag(position);
        plus.setTag(position);
        minus.setOnClickListener(new SkuDecreaseListener(this, position, sku));
        plus.setOnClickListener(new SkuIncreaseListener(this, position, sku));
        return convertView;
    }
}
