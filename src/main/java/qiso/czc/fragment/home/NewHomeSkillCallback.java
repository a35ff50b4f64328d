/*
 * Handles the home page's skill banner response. On every success it sizes takeSamplesImage to
 * half the screen width, with a 188:104 width-to-height ratio, and makes it visible. Then it tells
 * the fragment through loadBannerByType whether an image URL exists. Only when one does is the
 * image loaded and a click listener attached. A failed request takes the same false path.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import okhttp3.Response;
import okhttp3.Call;
import api.callback.DialogCallback;
import qiso.czc.model.cn.NewHomeSkill;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ScreenMetrics;

class NewHomeSkillCallback extends DialogCallback<NewHomeSkill> {

    final NewHomeFragment homeFragment;

    NewHomeSkillCallback(NewHomeFragment homeFragment, Context context, Class<NewHomeSkill> clazz) {
        super(context, clazz);
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(final NewHomeSkill homeSkill, Call call, Response response) {
        // Integer math runs left to right: a 1080-pixel screen gives 540 wide and 540*104/188 =
        // 298 high, with the fraction dropped.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenMetrics.getScreenWidth(homeFragment.context)/2,ScreenMetrics.getScreenWidth(homeFragment.context)/2*104/188);
        homeFragment.takeSamplesImage.setLayoutParams(params);
        // The image view is shown before the null and URL checks, so it stays visible even on the
        // false path.
        homeFragment.takeSamplesImage.setVisibility(View.VISIBLE);
        if (homeSkill == null) {
            homeFragment.loadBannerByType(false);
        } else {
            // A null or empty URL counts as no banner image.
            if (homeSkill.getImgUrl() == null || homeSkill.getImgUrl().equals("")) {
                homeFragment.loadBannerByType(false);
            } else {
                homeFragment.loadBannerByType(true);
                GlideImageLoader.getInstance().loadUrl(homeFragment.takeSamplesImage, homeSkill.getImgUrl(), DefaultImageOptions.redBagOptions, ImageView.ScaleType.FIT_XY);
                homeFragment.takeSamplesImage.setOnClickListener(new NewHomeSkillClickListener(this));
            }

        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // The base class handles the error first; the banner then falls back exactly as it does
        // for a missing URL.
        super.onError(call, response, e);
        homeFragment.loadBannerByType(false);
    }
}
