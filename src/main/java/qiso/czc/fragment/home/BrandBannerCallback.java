/*
 * Handles the brand banner response on BrandFragment. An empty array hides the preference caption
 * and image; otherwise the first URL is loaded into the image with center-crop scaling.
 */
package qiso.czc.fragment.home;

import android.view.View;
import android.widget.ImageView;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonCallback;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.DebugLog;

class BrandBannerCallback extends JsonCallback<String[]> {
    final BrandFragment fragment;

    BrandBannerCallback(BrandFragment brandFragment, Class clazz) {
        super(clazz);
        this.fragment = brandFragment;
    }

    @Override
    public void onSuccess(String[] strings, Call call, Response response) {
        // Only strings[0] is ever used, and further URLs are ignored. An empty array hides both
        // views instead of leaving a blank frame.
        if(strings.length == 0) {
            this.fragment.brand_Preference_text.setVisibility(View.GONE);
            this.fragment.brandpreferenceImv.setVisibility(View.GONE);
        } else {
            ImageLoaderApplication.getImageLoader().loadUrl(this.fragment.brandpreferenceImv, strings[0], DefaultImageOptions.redBagOptions, ImageView.ScaleType.CENTER_CROP);
            DebugLog.logError("gegdgrgrere", strings[0]);
        }

    }
}
