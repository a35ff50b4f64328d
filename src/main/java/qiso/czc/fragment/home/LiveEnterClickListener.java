/*
 * Opens the live audience screen for the product's liveInfoId, first finishing whatever
 * AudienceActivity instance getInstance returns.
 */
package qiso.czc.fragment.home;

import android.view.View;

import qiso.czc.activity.czc_version10.live.audience.AudienceActivity;
import qiso.czc.model.cn.CommodityProductDetails;

/**
 * 进入直播点击监听
 */
class LiveEnterClickListener implements View.OnClickListener {
    final ProductTopFragment fragment;
    final CommodityProductDetails productDetails;

    LiveEnterClickListener(ProductTopFragment fragment, CommodityProductDetails productDetails) {
        this.fragment = fragment;
        this.productDetails = productDetails;
    }

    @Override
    public void onClick(View v) {
        if (AudienceActivity.getInstance() != null) {
            AudienceActivity.getInstance().finish();
        }
        AudienceActivity.start(fragment.activity, 0, productDetails.liveInfoId, "", "");
    }
}
