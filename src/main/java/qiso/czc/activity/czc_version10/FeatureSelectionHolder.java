/*
 * Receives the goods' SKU data for the feature selection screen. On success, each SKU gets a back
 * reference to the bean, and the bean replaces the contents of featureSelections. Then one new
 * SkuListBean is made per pColor entry and becomes a colour row. The colour adapter is rebuilt
 * over colorList and colorSkuCache, and a FeatureSkuColorClickListener bound to this bean is
 * installed. Finally a tap on the first colour is simulated, so a colour is chosen without user
 * input.
 */
package qiso.czc.activity.czc_version10;

import java.util.LinkedHashMap;
import java.util.Map;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.FeatureSelectionAdapter;
import qiso.czc.model.cn.FeatureSelectionS_two;

/**
 * Takes the goods' colours and SKUs for the SKU screen: one colour row per pColor entry, and the
 * first colour chosen.
 */
class FeatureSelectionHolder extends DialogCallback<FeatureSelectionS_two> {
    final ProductFeatureSelectionActivity activity;

    FeatureSelectionHolder(ProductFeatureSelectionActivity activity, Class<FeatureSelectionS_two> clazz) {
        super(activity, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(FeatureSelectionS_two bean, Call call, Response response) {
        // A null bean or a missing skuList returns early and leaves every list and view as it was.
        if (bean == null || bean.skuList == null) return;
        for (FeatureSelectionS_two.SkuListBean sku : bean.skuList) {
            sku.parent = bean;
        }
        activity.featureSelections.clear();
        activity.featureSelections.add(bean);
        activity.colorList.clear();
        // A null pColor counts as empty: no colour rows are made, and the first-colour click below
        // is skipped.
        Map<String, String> colors = bean.pColor == null ? new LinkedHashMap<String, String>() : bean.pColor;
        for (Map.Entry<String, String> color : colors.entrySet()) {
            FeatureSelectionS_two.SkuListBean row = new FeatureSelectionS_two.SkuListBean();
            row.colorAttrId = color.getKey();
            row.colors = color.getValue();
            activity.colorList.add(row);
        }
        activity.colorAdapter = new FeatureSelectionAdapter(activity, activity, R.layout.item_feature_selection_color, activity.colorList, activity.colorSkuCache, null);
        activity.colorListView.setAdapter(activity.colorAdapter);
        FeatureSkuColorClickListener colorClickListener = new FeatureSkuColorClickListener(this, bean);
        activity.colorListView.setOnItemClickListener(colorClickListener);
        if (!activity.colorList.isEmpty()) {
            // Called directly with a null view and id 0. For example, a pColor with two entries
            // gives two rows, and row 0 is selected.
            colorClickListener.onItemClick(activity.colorListView, null, 0, 0);
        }
    }
}
