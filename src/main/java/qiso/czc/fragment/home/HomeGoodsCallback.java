/*
 * Handles pages of recommended goods for the home fragment, appending every response to the shared
 * recommendGoods list. In "Up" mode the existing grid adapter is only notified, and an empty page
 * shows a toast. Any other mode builds a new grid adapter over the list, toggles the section
 * visibility, and advances recommendPage. onAfter finishes the pull-to-refresh.
 */
package qiso.czc.fragment.home;

import android.view.View;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.GoodsGridAdapter;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.Goods;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * 推荐商品回调
 */
class HomeGoodsCallback extends JsonListCallback<Goods> {
    final NewHomeFragment home;
    /**
     * Compared against "Up"; any other value takes the initial-load branch.
     */
    final String loadMode;

    HomeGoodsCallback(NewHomeFragment home, Class clz, String mode) {
        super(clz);
        this.home = home;
        this.loadMode = mode;
    }

    @Override
    public void onAfter(List<Goods> goodsList, Exception e) {
        super.onAfter(goodsList, e);
        home.refreshLayout.onRefreshComplete();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // imageCacheHelper.dismiss() runs on both the error path and the success path.
        home.imageCacheHelper.dismiss();
    }

    @Override
    public void onSuccess(List<Goods> response, Call call, Response response2) {
        DebugLog.logError("fgfddgd", response);
        // The response is appended before the mode is checked, so both branches see the grown
        // list.
        home.recommendGoods.addAll(response);
        // "Up" expects goodsGridAdapter to exist already from an earlier load in another mode.
        if (loadMode.equals("Up")) {
            if (response.size() <= 0) {
                ToastHelper.showToast(home.activity, "暂无更多推荐商品");
            }
            home.goodsGridAdapter.notifyDataSetChanged();
        } else {
            // Tests the whole accumulated list, so items from earlier loads keep the section
            // visible.
            if (home.recommendGoods.size() > 0) {
                home.listLayout.setVisibility(View.VISIBLE);
                home.goodsGridAdapter = new GoodsGridAdapter(home.activity, R.layout.gridview_item_homerecommend, home.recommendGoods, home.imageLoader);
                home.recommendGrid.setAdapter(home.goodsGridAdapter);
            } else {
                home.listLayout.setVisibility(View.GONE);
            }
            // Only non-Up loads advance the page counter here; Up mode leaves recommendPage
            // unchanged.
            home.recommendPage++;
        }
        home.imageCacheHelper.dismiss();
    }
}
