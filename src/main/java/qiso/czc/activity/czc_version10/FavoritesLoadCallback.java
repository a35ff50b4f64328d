/*
 * Appends loaded favourites, updates the count label and either builds or redraws the adapter.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import api.callback.ListDialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.FavouritesAdapter;
import qiso.czc.model.cn.FavouritesBean;

/**
 * Fills the favourites list; "None" builds the adapter, other modes only redraw it.
 */
class FavoritesLoadCallback extends ListDialogCallback<FavouritesBean> {
    final FavoritesActivity activity;
    final String mode;

    FavoritesLoadCallback(FavoritesActivity activity, Context context, Class<FavouritesBean> clazz, String mode) {
        super(context, clazz);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(List<FavouritesBean> list, Call call, Response response) {
        activity.helper.dismiss();
        // Appends rather than replaces, so a reload must clear favorites first or items repeat.
        activity.favorites.addAll(list);
        activity.sizeText.setText("(" + activity.favorites.size() + ")");
        // The empty view is shown, but the adapter is still set up below.
        if (activity.favorites.isEmpty()) {
            activity.showEmptyView();
        }
        if ("None".equals(mode)) {
            // The cast needs favorites to be an ArrayList at run time.
            activity.adapter = new FavouritesAdapter(activity.context, (ArrayList<FavouritesBean>) activity.favorites);
            activity.listView.setAdapter(activity.adapter);
        } else if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
