/*
 * On a successful title load, appends the returned Helper_Center_Title entries to the activity's
 * titleList and installs a new HelperCenterAdapter over that whole list.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.adapter.HelperCenterAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Helper_Center_Title;

/**
 * 加载标题列表
 */
class HelperTitleCallback extends ListDialogCallback<Helper_Center_Title> {
    final User_helper_centerActivity activity;

    HelperTitleCallback(User_helper_centerActivity activity, Context ctx, Class<Helper_Center_Title> tClass) {
        super(ctx, tClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Helper_Center_Title> datas, Call call, Response response) {
        // Entries are added, not replaced, so a later success adds to titles already held.
        for (int i = 0; i < datas.size(); i++) {
            activity.titleList.add(datas.get(i));
        }
        // A fresh adapter is built on each success.
        HelperCenterAdapter helCenAda = new HelperCenterAdapter(activity.context, activity.titleList);
        activity.listView.setAdapter(helCenAda);
    }
}
