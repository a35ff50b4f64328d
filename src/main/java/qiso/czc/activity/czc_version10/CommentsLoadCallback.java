/*
 * Handles one page of comments for Comment_ParticularsActivity. It hides the loading indicator,
 * appends every result to the activity's comments list, and then calls refreshList with the
 * direction it was built with. refreshList runs even when the page is empty.
 */
package qiso.czc.activity.czc_version10;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.Comments;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class CommentsLoadCallback extends JsonListCallback<Comments>
{
    final Comment_ParticularsActivity activity;
    final String direction;

    CommentsLoadCallback(Comment_ParticularsActivity act, Class clz, String dir)
    {
        super(clz);
        this.activity = act;
        this.direction = dir;
    }

    @Override
    public void onSuccess(List<Comments> comment, Call call, Response response)
    {
        activity.loadingHelper.dismiss();
        if (comment.size() == 0)
        {

            // The literal is compared first, so a null direction also counts as not "Up" and shows
            // the empty view.
            if (!"Up".equals(direction))
            {
                activity.showNoneView();

            }
            else
            {

                activity.commentList.onRefreshComplete();
                ToastHelper.showToast(activity.getApplication(), "没有更多数据！");
            }
        }

        for (int i = 0; i < comment.size(); i++)
        {

            activity.comments.add(comment.get(i));

        }
        DebugLog.logError("ooppp", "-------" + comment.size());
        activity.refreshList(direction);
    }
}
