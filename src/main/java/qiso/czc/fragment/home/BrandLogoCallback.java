/*
 * Sizes and fills BrandFragment's two brand images from the logo response. On error, both images
 * are hidden. On success, they are shown and sized from the screen width, and each entry's big and
 * high logo URLs are loaded into the left and right image.
 */
package qiso.czc.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.BrandHomeLogo;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenMetrics;

class BrandLogoCallback extends JsonListCallback<BrandHomeLogo> {
    final BrandFragment fragment;

    BrandLogoCallback(BrandFragment brandFragment, Class clazz) {
        super(clazz);
        this.fragment = brandFragment;
    }

    /**
     * Runs the base error handling first, then hides both images so no empty frames stay on
     * screen.
     */
    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        DebugLog.logError("dsdsffdssfdsfdfdsdf", "dsadasdfgggfdfgdf");
        this.fragment.brandImvleft.setVisibility(View.GONE);
        this.fragment.brandImvright.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(List<BrandHomeLogo> list, Call call, Response response) {
        DebugLog.logError("dsdsffdssfdsfdfdsdf", "sadsdadssdadasasd");
        // Both images are made visible even for an empty list, in which case no URL is loaded into
        // them.
        this.fragment.brandImvleft.setVisibility(View.VISIBLE);
        this.fragment.brandImvright.setVisibility(View.VISIBLE);
        Iterator iterator = list.iterator();

        // Each entry overwrites the same two views. With several entries, the last one's URLs are
        // the ones requested last.
        while(iterator.hasNext()) {
            BrandHomeLogo logo = (BrandHomeLogo)iterator.next();
            RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams)this.fragment.brandImvleft.getLayoutParams();
            // Size is the screen width minus 38 dp, with height half of that. For
            // example, 1080 px at density 3 gives 1080 - 114 = 966 wide and 483 high, since
            // integer division truncates.
            leftParams.width = this.fragment.activity.getResources().getDisplayMetrics().widthPixels - DensityConverter.dip2px(this.fragment.activity, 38.0F);
            leftParams.height = (this.fragment.activity.getResources().getDisplayMetrics().widthPixels - DensityConverter.dip2px(this.fragment.activity, 38.0F)) / 2;
            this.fragment.brandImvleft.setLayoutParams(leftParams);
            // The right image gets exactly the same width and height as the left one.
            RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams)this.fragment.brandImvright.getLayoutParams();
            rightParams.width = this.fragment.activity.getResources().getDisplayMetrics().widthPixels - DensityConverter.dip2px(this.fragment.activity, 38.0F);
            rightParams.height = (this.fragment.activity.getResources().getDisplayMetrics().widthPixels - DensityConverter.dip2px(this.fragment.activity, 38.0F)) / 2;
            this.fragment.brandImvright.setLayoutParams(rightParams);
            ImageLoaderApplication.getImageLoader().loadUrlDefault(this.fragment.brandImvleft, logo.bigBrandLogo);
            DebugLog.logError("dsadsadsadsfvc", logo.bigBrandLogo);
            // The right image takes highBrandLogo, while the left image took bigBrandLogo.
            ImageLoaderApplication.getImageLoader().loadUrlDefault(this.fragment.brandImvright, logo.highBrandLogo);
        }

    }
}
