/*
 * Receives the server reply to a goods status change and parses it with Gson into
 * Information_Date_Top. It removes the goods at position from the list that the status refers to:
 * tab 0 for SoldOut, tab 1 for Shelves, tab 2 for ShenHe, and for Delete the list of whichever tab
 * is current when the reply arrives. Finally it notifies the fragment's goods adapter.
 */
package qiso.czc.fragment.home;

import android.content.Context;

import com.google.gson.Gson;

import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.ToastHelper;

class GoodsStatusCallback extends DialogStringCallback {
    final Commodity_ManagementFragment fragment;
    final String status;
    /**
     * This index was captured when the request started and is applied to the list as it stands
     * when the reply arrives.
     */
    final int position;

    GoodsStatusCallback(Commodity_ManagementFragment fragment, Context context, String status, int position) {
        super(context);
        this.fragment = fragment;
        this.status = status;
        this.position = position;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        Information_Date_Top information = new Gson().fromJson(s, Information_Date_Top.class);
        // SoldOut and Delete remove only when return_code is SUCCESS, otherwise return_msg is
        // passed to ToastHelper; Shelves and ShenHe remove regardless of return_code.
        switch (status) {
            case "SoldOut": {
                if (information.getReturn_code().equals("SUCCESS")) {
                    fragment.goodsListTab0.remove(position);
                } else {
                    ToastHelper.showLongToast(information.getReturn_msg());
                }
                break;
            }
            case "Shelves": {
                fragment.goodsListTab1.remove(position);
                break;
            }
            case "Delete":
                if (information.getReturn_code().equals("SUCCESS")) {
                    // A Delete reply while tab 2 is current removes nothing.
                    if (fragment.position == 0) {
                        fragment.goodsListTab0.remove(position);
                    } else if (fragment.position == 1) {
                        fragment.goodsListTab1.remove(position);
                    }
                } else {
                    ToastHelper.showLongToast(information.getReturn_msg());
                }
                break;
            case "ShenHe": {
                fragment.goodsListTab2.remove(position);
                break;
            }
        }
        // Runs for every status, including failed replies, so the list is redrawn even when
        // nothing was removed.
        fragment.goodsAdapter.notifyDataSetChanged();
    }
}
