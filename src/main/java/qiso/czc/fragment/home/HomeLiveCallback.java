/*
 * Fills the home screen's live section from a list response. A wide banner and up to three smaller
 * images are sized from the screen width and loaded from the items' image URLs. Each image is
 * wired to open its item's jump target. An empty list hides the whole container, and items after
 * the fourth are never shown.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.HomeLiveData;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.ScreenUtils;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenMetrics;
import qiso.czc.utils.common.Live.HomeJumpLiveUtils;

class HomeLiveCallback extends ListDialogCallback<HomeLiveData> {
    /**
     * The host fragment supplies every view touched here and the activity used for sizing and
     * navigation.
     */
    final NewHomeFragment fragment;

    HomeLiveCallback(NewHomeFragment fragment, Context mContext, Class cls) {
        super(mContext, cls);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final List<HomeLiveData> data, okhttp3.Call headers, okhttp3.Response response) {
        if(data.size() > 0) {
            fragment.liveContainer.setVisibility(View.VISIBLE);
            // All four images get the same 3dp corner radius before they are sized.
            fragment.doubleTenthImage.setRadius(ScreenUtils.dip2px(fragment.getActivity(), 3f));
            fragment.liveImage1.setRadius(ScreenUtils.dip2px(fragment.getActivity(), 3f));
            fragment.liveImage2.setRadius(ScreenUtils.dip2px(fragment.getActivity(), 3f));
            fragment.liveImage3.setRadius(ScreenUtils.dip2px(fragment.getActivity(), 3f));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.doubleTenthImage.getLayoutParams();
            // The banner spans the screen minus 32dp and keeps a 344:76 ratio. On a 1080-pixel
            // screen where 32dp is 96 px, the width is 984 and the height is 984*76/344 = 217.
            layoutParams.width = ScreenMetrics.getScreenWidth(fragment.activity) - DensityConverter.dip2px(fragment.activity, 32f);
            layoutParams.height = (ScreenMetrics.getScreenWidth(fragment.activity) - DensityConverter.dip2px(fragment.activity, 32f)) * 76 / 344;
            fragment.doubleTenthImage.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) fragment.liveImage1.getLayoutParams();
            // The three small images share the screen minus 34dp equally and keep a 114:54 ratio.
            // With 34dp as 102 px on a 1080-pixel screen, each is (1080-102)/3 = 326 wide and
            // 326*54/114 = 154 high.
            layoutParams1.width = (ScreenMetrics.getScreenWidth(fragment.activity) - DensityConverter.dip2px(fragment.activity, 34f)) / 3;
            layoutParams1.height = (ScreenMetrics.getScreenWidth(fragment.activity) - DensityConverter.dip2px(fragment.activity, 34f)) / 3 * 54 / 114;
            fragment.liveImage1.setLayoutParams(layoutParams1);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fragment.liveImage2.getLayoutParams();
            layoutParams2.width = (ScreenMetrics.getScreenWidth(fragment.activity) - DensityConverter.dip2px(fragment.activity, 34f)) / 3;
            layoutParams2.height = (ScreenMetrics.getScreenWidth(fragment.activity) - DensityConverter.dip2px(fragment.activity, 34f)) / 3 * 54 / 114;
            fragment.liveImage2.setLayoutParams(layoutParams2);
            RelativeLayout.LayoutParams layoutParams3 = ((RelativeLayout.LayoutParams) fragment.liveImage3.getLayoutParams());
            layoutParams3.width = (ScreenMetrics.getScreenWidth(fragment.activity) - DensityConverter.dip2px(fragment.activity, 34f)) / 3;
            layoutParams3.height = (ScreenMetrics.getScreenWidth(fragment.activity) - DensityConverter.dip2px(fragment.activity, 34f)) / 3 * 54 / 114;
            fragment.liveImage3.setLayoutParams(layoutParams3);

            // show one image per item, hide the unused slots
            if(data.size() == 1){
                // The first item always goes to the banner, whatever the list size.
                GlideImageLoader.getInstance().loadUrl(fragment.doubleTenthImage,data.get(0).image, DefaultImageOptions.redBagOptions, ImageView.ScaleType.CENTER_CROP);
                fragment.liveImage1.setVisibility(View.GONE);
                fragment.liveImage2.setVisibility(View.GONE);
                fragment.liveImage3.setVisibility(View.GONE);

            }else if(data.size() == 2){
                // With two items, the second goes to the first small slot and the last two slots
                // are hidden.
                GlideImageLoader.getInstance().loadUrl(fragment.doubleTenthImage,data.get(0).image, DefaultImageOptions.redBagOptions, ImageView.ScaleType.CENTER_CROP);
                GlideImageLoader.getInstance().loadUrl(fragment.liveImage1,data.get(1).image,DefaultImageOptions.redBagOptions,ImageView.ScaleType.CENTER_CROP);
                fragment.liveImage2.setVisibility(View.GONE);
                fragment.liveImage3.setVisibility(View.GONE);

            }else if(data.size() == 3){
                // With three items, the last small slot is the only one hidden.
                GlideImageLoader.getInstance().loadUrl(fragment.doubleTenthImage,data.get(0).image, DefaultImageOptions.redBagOptions, ImageView.ScaleType.CENTER_CROP);
                GlideImageLoader.getInstance().loadUrl(fragment.liveImage1,data.get(1).image,DefaultImageOptions.redBagOptions,ImageView.ScaleType.CENTER_CROP);
                GlideImageLoader.getInstance().loadUrl(fragment.liveImage2,data.get(2).image,DefaultImageOptions.redBagOptions,ImageView.ScaleType.CENTER_CROP);
                fragment.liveImage3.setVisibility(View.GONE);

            }else {
                // Four or more items fill all four slots from indexes 0 to 3, so a fifth item
                // onwards is dropped.
                GlideImageLoader.getInstance().loadUrl(fragment.doubleTenthImage,data.get(0).image, DefaultImageOptions.redBagOptions, ImageView.ScaleType.CENTER_CROP);
                GlideImageLoader.getInstance().loadUrl(fragment.liveImage1,data.get(1).image,DefaultImageOptions.redBagOptions,ImageView.ScaleType.CENTER_CROP);
                GlideImageLoader.getInstance().loadUrl(fragment.liveImage2,data.get(2).image,DefaultImageOptions.redBagOptions,ImageView.ScaleType.CENTER_CROP);
                GlideImageLoader.getInstance().loadUrl(fragment.liveImage3,data.get(3).image,DefaultImageOptions.redBagOptions,ImageView.ScaleType.CENTER_CROP);

            }
            // The banner opens item 0's jump type and content, passing 1 as the last argument.
            fragment.doubleTenthImage.setOnClickListener(v -> {
                DebugLog.logError("dsadsasa", "dsadssadsadsa");
                HomeJumpLiveUtils.getInstance().intentProductActivity(fragment.activity, data.get(0).jumpType, data.get(0).jumpContent, 1);
        });
            fragment.liveImage1.setOnClickListener(v -> {
                DebugLog.logError("dsadsasa", "dsadssadsadsa1111");
                HomeJumpLiveUtils.getInstance().intentProductActivity(fragment.activity, data.get(1).jumpType, data.get(1).jumpContent, 1);
            });
            // Each small image opens the item with the same index as its slot. Slots hidden with
            // GONE receive no clicks.
            fragment.liveImage2.setOnClickListener(v -> HomeJumpLiveUtils.getInstance().intentProductActivity(fragment.activity,data.get(2).jumpType,data.get(2).jumpContent, 1));
            fragment.liveImage3.setOnClickListener(v -> HomeJumpLiveUtils.getInstance().intentProductActivity(fragment.activity,data.get(3).jumpType,data.get(3).jumpContent, 1));
        }
        else {
            // An empty list hides the container and leaves the views and their listeners
            // untouched.
            fragment.liveContainer.setVisibility(View.GONE);
        }

    }
}
