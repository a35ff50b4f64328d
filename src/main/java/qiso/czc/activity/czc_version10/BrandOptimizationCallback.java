/*
 * Applies one page of reply to the brand list shared with the activity's adapter, then tells the
 * adapter to redraw.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import api.callback.ListDialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.BrandFingerpost;

/**
 * Puts one page of selected brands into the list; brands without products are left out.
 */
class BrandOptimizationCallback extends ListDialogCallback<BrandFingerpost> {
    final BrandOptimization_Activity activity;

    BrandOptimizationCallback(BrandOptimization_Activity activity, Class<BrandFingerpost> clazz) {
        super(activity, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<BrandFingerpost> list, Call call, Response response) {
        // The pull-to-refresh header is released first, whatever the reply contains.
        activity.refreshLayout.refreshComplete();
        // Page 1 replaces the list and later pages append. For example, on page 2, ten brands of
        // which three have null or empty products add seven rows.
        if (activity.page == 1) {
            activity.brandList.clear();
        }
        for (BrandFingerpost brand : list) {
            if (brand.products != null && !brand.products.isEmpty()) {
                activity.brandList.add(brand);
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
