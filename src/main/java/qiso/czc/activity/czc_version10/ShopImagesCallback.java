/*
 * Fills the photo list of the third registration step from the first element of the reply.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.CompletionData;

/**
 * 取需上传的门店照片类型（及已传的照片）
 */
class ShopImagesCallback extends ListDialogCallback<CompletionData> {
    final NewRegisterThreeActivity activity;

    ShopImagesCallback(NewRegisterThreeActivity activity, Context context, Class<CompletionData> cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<CompletionData> list, Call call, Response response) {
        // An empty reply, or a first item without images, leaves the current list as it is.
        // Otherwise the same list object is refilled, so the adapter keeps its reference.
        if (list.size() > 0 && list.get(0).images != null) {
            activity.images.clear();
            activity.images.addAll(list.get(0).images);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
