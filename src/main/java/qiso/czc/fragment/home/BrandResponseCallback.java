/*
 * Handles a parsed list of BrandPage results for BrandFragment by filling the brand grid with a
 * new adapter, ending the pull-to-refresh and attaching an item click listener.
 */
package qiso.czc.fragment.home;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.BrandPageAdapter;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.BrandPage;

class BrandResponseCallback extends JsonListCallback<BrandPage> {
    final BrandFragment fragment;

    BrandResponseCallback(BrandFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<BrandPage> model, Call call, Response response) {
        fragment.stateAdapter = new BrandPageAdapter(
                fragment.activity, model);
        fragment.page_Gridview.setAdapter(fragment.stateAdapter);
        fragment.brandClassicFrameLayout.refreshComplete();
        // The listener gets the same model list as the adapter, so grid positions map straight to
        // brands.
        fragment.page_Gridview
                .setOnItemClickListener(new BrandPageItemClickListener(this, model));
    }

}
