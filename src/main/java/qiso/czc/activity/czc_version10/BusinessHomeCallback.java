/*
 * Handles the business home response. It stores the response on the activity, binds its info and
 * shows the content view. It then shows or hides the full-reduction banner and the announcement
 * bar, starts a vertical text ticker over the announcement titles and finally loads goods in None
 * mode. A null response returns at once and changes nothing.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import api.callback.DialogCallback;
import qiso.czc.customview.widget.AutoVerticalScrollHelper;
import qiso.czc.model.cn.BusinessHome;

class BusinessHomeCallback extends DialogCallback<BusinessHome> {
    final BusinessHomeActivity activity;

    BusinessHomeCallback(BusinessHomeActivity activity, android.content.Context context, Class<BusinessHome> tClass) {
        super(context, tClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BusinessHome response, okhttp3.Call call, okhttp3.Response Response) {
        if (null == response) {
            return;
        }
        activity.bindHomeInfo(response);
        activity.businessHome = response;
        activity.brands = response.brands;
        activity.contentView.setVisibility(View.VISIBLE);

        // The banner shows only when actFullInfo has text; null or empty text hides it.
        if (response.actFullInfo != null && !response.actFullInfo.isEmpty() && !response.actFullInfo.equals("")) {
            activity.businessFullReduction.setVisibility(View.VISIBLE);
            activity.businessReductionTv.setText(response.actFullInfo);
        } else {
            activity.businessFullReduction.setVisibility(View.GONE);
        }
        if (response.companyNoticeDTOs != null && response.companyNoticeDTOs.size() > 0) {
            activity.all_bus_announcement.setVisibility(View.VISIBLE);
        } else {
            activity.all_bus_announcement.setVisibility(View.GONE);
        }

        // The null check sits in the loop condition, so a missing notice list adds no titles. The
        // empty-string prefix turns a null title into the text "null".
        for (int i = 0; response.companyNoticeDTOs != null && i < response.companyNoticeDTOs.size(); i++) {
            activity.tabTitles.add("" + response.companyNoticeDTOs.get(i).title);
        }
        activity.announcementPopup = new AutoVerticalScrollHelper(activity.all_bus_announcement_textView1, activity.tabTitles);
        AutoVerticalScrollHelper tmp = activity.announcementPopup;
        // The ticker is set to rotate every 5000 ms in white 14-unit text, and all settings are
        // applied before start().
        tmp.setInterval(5000L);
        tmp.setTextColor(activity.getResources().getColor(R.color.white));
        tmp.setTextSize(14.0F);
        tmp.start();
        activity.loadGoods("None");
    }
}
