/*
 * Fills the brand-zone list of All_PrefectureActivity when the request succeeds. The items are
 * appended to the activity's list, and a new PrefectureAdapter over that list is set on the
 * ListView.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.adapter.PrefectureAdapter;
import qiso.czc.model.cn.Brand_Zone;

/**
 * 全部品牌专区：接到列表后显示
 */
class PrefectureListCallback extends ListDialogCallback<Brand_Zone.Prefecture> {
    final All_PrefectureActivity activity;

    PrefectureListCallback(All_PrefectureActivity activity, android.content.Context context, Class<Brand_Zone.Prefecture> tClass) {
        super(context, tClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Brand_Zone.Prefecture> response, okhttp3.Call call, okhttp3.Response Response) {
        // addAll appends, so a second success shows the earlier items plus the new ones; a null
        // response throws here.
        activity.prefectureList.addAll(response);
        // A new adapter is built on each success, but it wraps the same prefectureList, so no rows
        // are lost.
        activity.prefectureAdapter = new PrefectureAdapter(activity.context, R.layout.prefecture_list, activity.prefectureList);
        activity.prefectureListView.setAdapter(activity.prefectureAdapter);
    }
}
