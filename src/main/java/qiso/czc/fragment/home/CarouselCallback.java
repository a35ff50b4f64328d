/*
 * Replaces the home fragment's banner list with the carousel response and hands it to setupBanner;
 * a null response keeps the previous banners.
 */
package qiso.czc.fragment.home;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.Carousel_Advertising;

/**
 * 轮播回调
 */
class CarouselCallback extends JsonListCallback<Carousel_Advertising> {
    final NewHomeFragment home;

    CarouselCallback(NewHomeFragment home, Class clz) {
        super(clz);
        this.home = home;
    }

    @Override
    public void onSuccess(List<Carousel_Advertising> response, Call call, Response response2) {
        if (response == null) return;
        // Clearing before addAll makes a repeated load replace the banners instead of appending to
        // them.
        home.bannerList.clear();
        home.bannerList.addAll(response);
        home.setupBanner(home.bannerList);
    }
}
