/*
 * Appends a page of prefecture results to the activity's prefectureList. It then builds a new
 * adapter over the whole list, sets it on the list view and moves pageIndex on, so the next
 * request asks for the following page.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Brand_Zone;

class BrandPrefectureCallback extends ListDialogCallback<Brand_Zone.Prefecture> {
    final BrandActivity activity;

    BrandPrefectureCallback(BrandActivity activity, android.content.Context context, Class<Brand_Zone.Prefecture> tClass) {
        super(context, tClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Brand_Zone.Prefecture> response, okhttp3.Call call, okhttp3.Response Response) {
        for (int i = 0; i < response.size(); i++) {
            activity.prefectureList.add(response.get(i));
        }
        activity.prefectureAdapter = new qiso.czc.adapter.PrefectureAdapter(activity.context, R.layout.prefecture_list,
                activity.prefectureList);
        activity.listView.setAdapter(activity.prefectureAdapter);
        // pageIndex moves only here, after a successful response has been added.
        activity.pageIndex++;
    }
}
