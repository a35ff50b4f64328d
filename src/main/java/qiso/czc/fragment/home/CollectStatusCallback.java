package qiso.czc.fragment.home;

import android.content.Context;

import com.google.gson.Gson;

import api.callback.DialogStringCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.ToastHelper;

/**
 * Answer to removing a collection entry. The row is already gone from the list; when the server
 * refuses, its message is shown and the list is loaded again from the first page.
 */
class CollectStatusCallback extends DialogStringCallback {
    final BaseCollectionFragment fragment;
    final Context context;

    CollectStatusCallback(BaseCollectionFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        Information_Date_Top result = new Gson().fromJson(body, Information_Date_Top.class);
        if (result != null && "SUCCESS".equals(result.getReturn_code())) {
            ToastHelper.showToast(context, "已取消收藏");
        } else {
            ToastHelper.showToast(context, result == null ? "取消收藏失败" : result.getReturn_msg());
            fragment.refresh();
        }
    }
}
