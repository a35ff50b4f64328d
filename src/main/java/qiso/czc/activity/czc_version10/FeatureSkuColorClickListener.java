/*
 * Rebuilds the SKU choices when a color is picked. It finds each key in the bean's pColor map
 * whose value equals the color text of the tapped colorList entry. For each such key it shows that
 * key's image from pColorImg if present, and copies every SKU whose colorAttrId equals the key
 * into both colorSkuList and colorSkuCache. Finally it marks the tapped position as selected and
 * refreshes the color and SKU adapters.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.view.View;
import android.widget.AdapterView;

import qiso.czc.model.cn.FeatureSelectionS_two;
import qiso.czc.service.cn.ImageLoaderApplication;

class FeatureSkuColorClickListener implements AdapterView.OnItemClickListener {
    final FeatureSelectionHolder holder;
    final FeatureSelectionS_two bean;

    FeatureSkuColorClickListener(FeatureSelectionHolder featureSelectionHolder, FeatureSelectionS_two featureSelectionS_two) {
        this.holder = featureSelectionHolder;
        this.bean = featureSelectionS_two;
    }

    @Override
    @TargetApi(16)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Both lists are cleared first, so they end up holding only SKUs of the newly picked
        // color; a color with no matching key leaves them empty.
        this.holder.activity.colorSkuList.clear();
        this.holder.activity.colorSkuCache.clear();
        for (String key : this.bean.pColor.keySet()) {
            // The click position indexes the activity's colorList, so it must line up with the
            // list the color adapter displays.
            if (((FeatureSelectionS_two.SkuListBean) this.holder.activity.colorList.get(position)).getColors().equals(this.bean.pColor.get(key))) {
                if (this.bean.pColorImg.get(key) != null) {
                    ImageLoaderApplication.getInstance().displayImage(this.holder.activity.featureSelectionProductImage, this.bean.pColorImg.get(key).trim().toString());
                }
                for (int i = 0; i < this.bean.skuList.size(); i++) {
                    if (this.bean.skuList.get(i).colorAttrId.equals(key)) {
                        // The same SKU object goes into both lists.
                        this.holder.activity.colorSkuList.add(this.bean.skuList.get(i));
                        this.holder.activity.colorSkuCache.add(this.bean.skuList.get(i));
                    }
                }
            }
        }
        this.holder.activity.colorAdapter.setSelectedPosition(position);
        this.holder.activity.colorAdapter.notifyDataSetChanged();
        this.holder.activity.skuAdapter.notifyDataSetChanged();
    }
}
