/*
 * Parses the answer to a favourites removal. On SUCCESS it removes rows, redraws the list, updates
 * the count label and shows the empty view when nothing is left. Any other answer only shows a
 * failure toast.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Iterator;

import api.callback.DialogStringCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.FavouritesBean;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.ToastHelper;

/**
 * Answer to removing favourites: "one" removes the swiped row (pendingPosition), "more" every
 * ticked row.
 */
class FavoritesCancelCallback extends DialogStringCallback {
    final FavoritesActivity activity;
    final String mode;

    FavoritesCancelCallback(FavoritesActivity activity, Context context, String mode) {
        super(context);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        // Dismissed first, so the progress helper closes on failure as well.
        activity.helper.dismiss();
        Information_Date_Top result = new Gson().fromJson(body, Information_Date_Top.class);
        // A null parse result, or any code other than SUCCESS, leaves the list untouched.
        if (result == null || !"SUCCESS".equals(result.getReturn_code())) {
            ToastHelper.showToast(activity.context, "取消收藏失败！");
            return;
        }
        if ("one".equals(mode)) {
            // The bounds check skips a position that no longer indexes favorites. Resetting to -1
            // afterwards means a repeated answer removes nothing.
            if (activity.pendingPosition >= 0 && activity.pendingPosition < activity.favorites.size()) {
                activity.favorites.remove(activity.pendingPosition);
            }
            activity.pendingPosition = -1;
        } else {
            // Removing through the iterator deletes during the loop without skipping the item
            // after each removed one.
            for (Iterator<FavouritesBean> it = activity.favorites.iterator(); it.hasNext(); ) {
                if (it.next().isSelect()) it.remove();
            }
            activity.adapter.setSelection(0, false);
        }
        activity.adapter.notifyDataSetChanged();
        // The count shows the size after removal, e.g. (4) after removing one of five.
        activity.sizeText.setText("(" + activity.favorites.size() + ")");
        ToastHelper.showToast(activity.context, "取消收藏成功！");
        // The empty view is shown only when the removal left nothing.
        if (activity.favorites.isEmpty()) {
            activity.showEmptyView();
        }
    }
}
