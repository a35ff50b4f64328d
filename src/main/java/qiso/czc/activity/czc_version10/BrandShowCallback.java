/*
 * Fills the bound views of BrandShowActivity from one brand reply: two pictures through the shared
 * image loader and two text fields.
 */
package qiso.czc.activity.czc_version10;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.BrandCorner_ListGoods;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * Shows the brand's pictures, name and introduction.
 */
class BrandShowCallback extends DialogCallback<BrandCorner_ListGoods.Analysis> {
    final BrandShowActivity activity;

    BrandShowCallback(BrandShowActivity activity, Class<BrandCorner_ListGoods.Analysis> clazz) {
        super(activity, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BrandCorner_ListGoods.Analysis analysis, Call call, Response response) {
        // A null reply leaves the views as the layout set them.
        if (analysis == null) {
            return;
        }
        ImageLoaderApplication.getImageLoader().loadUrlDefault(activity.brandShowStoreImg, analysis.getStoreImg());
        ImageLoaderApplication.getImageLoader().loadUrlDefault(activity.brandShowLogo, analysis.getLogoImg());
        activity.brandShowName.setText(analysis.getCompanyName());
        activity.brandShowIntro.setText(analysis.getIntro());
    }
}
