/*
 * Click handler for a SKU row's quantity field. Unless the SKU at this position has availableFlag
 * 0, it opens an InputDialog whose QuotaInputListener writes the typed count back through this
 * listener's adapter and bean.
 */
package qiso.czc.adapter;

import android.view.View;

import qiso.czc.customview.widget.InputDialog;
import qiso.czc.model.cn.FeatureSelectionS_two;

class SkuQuotaClickListener implements View.OnClickListener {
    final SkuAdapter owner;
    final int position;
    final FeatureSelectionS_two.SkuListBean bean;

    SkuQuotaClickListener(SkuAdapter owner, int position, FeatureSelectionS_two.SkuListBean bean) {
        this.owner = owner;
        this.position = position;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        if (owner.skuList.get(position).availableFlag == 0) {
            return;
        }
        InputDialog dialog = new InputDialog(owner.context, true);
        dialog.setListener(new QuotaInputListener(this));
        dialog.show();
    }
}
