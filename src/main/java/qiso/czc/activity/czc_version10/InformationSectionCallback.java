/*
 * Builds the information section tabs from a list response: each item's text becomes a tab title
 * and its uuid is kept at the same index. A pager adapter built from both lists is set on the view
 * pager, and the pager is then tied to the tab strip.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Information_Top;
import qiso.czc.utils.common.DebugLog;

class InformationSectionCallback extends ListDialogCallback<Information_Top> {
     final Information_SectionActivity activity;

     InformationSectionCallback(Information_SectionActivity activity,Context context,Class clazz){
         super(context,clazz);
         this.activity=activity;

     }

    @Override
    public void onSuccess(List<Information_Top> entity, okhttp3.Call call, okhttp3.Response response) {
        // Both lists are filled in the same order, so index i of each describes the same item.
        List<String> list_Uuid = new ArrayList<String>();
        List<String> list_String = new ArrayList<String>();

        for (int i = 0; i < entity.size(); i++) {
            list_String.add(entity.get(i).getContext());

            list_Uuid.add(entity.get(i).getUuid());
            // Logs the titles collected so far and the current uuid on each pass.
            DebugLog.logError("qazqazqqqq",list_String);
            DebugLog.logError("qazqazqqqq",entity.get(i).getUuid());
        }
        // The adapter is an inner class of the activity, so it is created through the activity
        // instance.
        Information_SectionActivity.SectionPagerAdapter adapter1 = activity.new SectionPagerAdapter(activity.getSupportFragmentManager(), list_String, list_Uuid);
        activity.viewPager.setAdapter(adapter1);

        activity.tabStrip.setViewPager(activity.viewPager);
        activity.tabStrip.setVerticalFadingEdgeEnabled(false);
        activity.tabStrip.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }
}
