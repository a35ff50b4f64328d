/*
 * Handles one page of brand results. It always ends the refresh animation first. On refresh it
 * replaces the activity's brand list; on load-more it appends to it. The page index advances each
 * time a page is accepted, and the adapter is then told the data changed.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.BrandFingerpost;
import qiso.czc.utils.common.ToastHelper;

class BrandFingerpostCallback extends JsonListCallback<BrandFingerpost> {
    final HighQualityBrandActivity activity;
    final boolean isRefresh;

    BrandFingerpostCallback(HighQualityBrandActivity activity, Class class1, boolean isRefresh) {
        super(class1);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(List<BrandFingerpost> brandFingerposts, Call call, Response response) {
        activity.refundAfterSaleClassicFrameLayout.refreshComplete();
        if (isRefresh) {
            activity.brandList.clear();
        } else {
            // On load-more, a null or empty page shows a bottom-reached toast and returns before
            // pageIndex is incremented, so the next request asks for the same page again.
            if (brandFingerposts == null || brandFingerposts.isEmpty()) {
                ToastHelper.showToast("已经到底部了");
                return;
            }
        }
        activity.pageIndex++;
        activity.brandList.addAll(brandFingerposts);
        activity.brandAdapter.notifyDataSetChanged();
    }
}
