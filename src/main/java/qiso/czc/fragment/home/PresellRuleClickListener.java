/*
 * Opens the presell rule screen for this product's notice. The intent carries BusinessHomeActivity
 * as the PresellRuleActivity extra and details.noticeId as AnnouncementInformation.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.PresellRuleActivity;
import qiso.czc.model.cn.CommodityProductDetails;

/**
 * 定金说明点击监听
 */
class PresellRuleClickListener implements View.OnClickListener {
    final CommodityProductDetails details;
    final ProductTopFragment fragment;

    PresellRuleClickListener(ProductTopFragment fragment, CommodityProductDetails details) {
        this.fragment = fragment;
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        Intent preSellRule = new Intent();
        preSellRule.setClass(fragment.activity, PresellRuleActivity.class);
        preSellRule.putExtra("PresellRuleActivity", "BusinessHomeActivity");
        preSellRule.putExtra("AnnouncementInformation", details.noticeId);
        // Started from the fragment's activity rather than from the fragment itself.
        fragment.activity.startActivity(preSellRule);
    }
}
