/*
 * Parses the publish response with Gson. On a SUCCESS return code it shows a confirmation toast
 * and reloads the comments from page one. Any other code shows a failure toast and leaves the list
 * untouched.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.ToastHelper;

class CommentPublishCallback extends DialogStringCallback {
    final Comment_ParticularsActivity activity;

    CommentPublishCallback(Comment_ParticularsActivity activity, Context activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        Information_Date_Top information_Date_Top = new Gson().fromJson(s, Information_Date_Top.class);
        if (information_Date_Top.getReturn_code().equals("SUCCESS")) {
            ToastHelper.showLongToast(activity.getApplication(), "发表成功");
            // An empty list means the empty-state view is shown, so it is removed before the
            // reload. The check must come before clear(), which would make every list look empty.
            if (activity.comments.size() == 0) {
                activity.fragmentLayout.removeView(activity.noneLayout);
            }
            activity.pageNumber = 1;
            activity.comments.clear();
            // Page number 1 and an emptied list together make this load start over.
            activity.loadComments("None");
        } else {
            ToastHelper.showLongToast(activity.getApplication(), "发表失败");
        }
    }
}
