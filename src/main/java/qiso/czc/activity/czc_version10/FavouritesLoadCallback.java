/*
 * Receives the favourite goods for the supplier commodity screen and appends them to the shared
 * goodsList. It then updates the count label and the empty view, and either builds the adapter or
 * refreshes it, depending on action.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.FavouritesAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.FavouritesBean;

class FavouritesLoadCallback extends ListDialogCallback<FavouritesBean> {

   final Supplier_CommodityActivity activity;
   final String action;

    FavouritesLoadCallback(Supplier_CommodityActivity activity, Context context, Class cls, String action) {
        super(context, cls);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(List<FavouritesBean> list, Call call, Response response) {
        activity.helper.dismiss();

        // Items are appended, not replaced, so the count shows everything in goodsList, not only
        // this reply.
        for (int i = 0; i < list.size(); i++) {
            activity.goodsList.add((FavouritesBean) list.get(i));
        }
        activity.sizeText.setText("(" + activity.goodsList.size() + ")");
        if (activity.goodsList.size() == 0) {
            activity.showEmptyView();
        }
        // "None" creates and attaches a new adapter. "Delete" expects an adapter to exist already;
        // it refreshes it and resets the select-all image and flag. Any other action only updates
        // the count.
        if (action.equals("None")) {
            activity.adapter = new FavouritesAdapter(activity.context, activity.goodsList);
            activity.listView.setAdapter(activity.adapter);
        } else if (action.equals("Delete")) {
            activity.adapter.notifyDataSetChanged();
            if (activity.selectAll) {
                activity.selectImage.setImageResource(R.mipmap.purchass_dots_);
                activity.selectAll = false;
            }
        }
    }

}
