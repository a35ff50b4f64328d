/*
 * Reacts to a successful store information update. The returned Company list is never read, so
 * only the fact of success matters.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import api.callback.ListDialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.Company;

import java.util.List;

/**
 * 修改成功：通知店铺信息页刷新（user_set_store_informationActivity，update=true）并关闭编辑页。
 */
class InfoUpdateCallback extends ListDialogCallback<Company> {
    final User_Set_Store_Information_twoActivity activity;

    InfoUpdateCallback(User_Set_Store_Information_twoActivity activity, Context context, Class<Company> cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Company> list, Call call, Response response) {
        // The intent names no component, so it reaches any receiver registered for exactly this
        // action string.
        Intent intent = new Intent();
        intent.setAction("user_set_store_informationActivity");
        intent.putExtra("update", true);
        activity.sendBroadcast(intent);
        // onSuccess is the only override here, so the edit page closes only after a successful
        // response.
        activity.finish();
    }
}
