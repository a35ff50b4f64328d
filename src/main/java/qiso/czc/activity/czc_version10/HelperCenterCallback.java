/*
 * Turns a helper-center title list response into the title list view. Each title is appended to
 * the activity's helperTitles, and a new HelperCenterAdapter over that list is set on
 * titleListView.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.HelperCenterAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Helper_Center_Title;

class HelperCenterCallback extends ListDialogCallback<Helper_Center_Title>{
    final User_helper_center_secondActivity activity;
    HelperCenterCallback(User_helper_center_secondActivity activity,
                         Context context, Class aClass){
        super(context, aClass);
        this.activity=activity;
    }
    @Override
    public void onSuccess(List<Helper_Center_Title> helperCenterTitles, okhttp3.Call call, okhttp3.Response response) {
        for (int i = 0; i < helperCenterTitles.size(); i++) {
            activity.helperTitles.add(helperCenterTitles.get(i));
        }
        // A fresh adapter is created and set on each success and is given the whole helperTitles
        // list, including titles added by earlier calls.
        HelperCenterAdapter adapter = new HelperCenterAdapter(
                activity.activityContext, activity.helperTitles);
        activity.titleListView.setAdapter(adapter);
    }
}
