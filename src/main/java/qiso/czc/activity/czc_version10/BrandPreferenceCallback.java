/*
 * Handles a loaded page of brand preferences by writing straight into the owning
 * BrandPreference_Activity's fields. It stops the pull-to-refresh, clears brandList on a refresh,
 * appends the new items, advances page, redraws the adapter and loads the header image. A
 * non-refresh load with no items only shows an end-of-list toast, leaving page and the list
 * untouched.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.model.cn.BrandPreferenceNew;
import qiso.czc.utils.common.ToastHelper;

class BrandPreferenceCallback extends   DialogCallback<BrandPreferenceNew> {

    final BrandPreference_Activity activity;
    final boolean refresh;

    BrandPreferenceCallback(BrandPreference_Activity context,Context activity,Class c ,boolean refresh){
        super(activity,c);
        this.activity = context;
        this.refresh =refresh;
    }

    @Override
    public void onSuccess(BrandPreferenceNew model, Call call, Response response) {
        activity.brandPreferenceClassicFrameLayout.refreshComplete();
        // A refresh clears first, so page still advances even when the refreshed response has no
        // items.
        if (refresh){
            activity. brandList.clear();
        }else{
            if (model.list==null || model.list.isEmpty()){
                ToastHelper.showToast("已经到底部了");
                return;
            }
        }

        // page is advanced before the null check, so a refresh returning a null list still counts
        // as a loaded page.
        activity.page++;
        if (model.list != null) {
            activity.brandList.addAll(model.list);
        }
        activity.adapter.notifyDataSetChanged();
        activity.loadHeadImage(model.headurl);
    }
}
