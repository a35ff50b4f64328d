/*
 * Fills SelectGoodsActivity's goods list from one page of search results. onSuccess converts each
 * FactoryGoods into a GoodsInfo and appends it, clearing the old list first when the page is 1.
 * Both outcomes end the refresh animation and hide the loading dialog. On error, the activity's
 * page counter is rolled back.
 */
package qiso.czc.im.ui.activity;

import android.content.Context;

import com.cn.frame.dialog.LoadingDialogHelper;

import java.util.List;

import api.callback.ListDialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.im.ui.model.GoodsInfo;
import qiso.czc.model.cn.FactoryGoods;

/**
 * Puts one page of the found goods into the list; page 1 replaces the earlier results. The search's
 * loading dialog goes.
 */
class GoodsListCallback extends ListDialogCallback<FactoryGoods> {
    final SelectGoodsActivity activity;

    GoodsListCallback(SelectGoodsActivity activity, Context context, Class<FactoryGoods> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<FactoryGoods> list, Call call, Response response) {
        // Stops the pull animation and hides the dialog before the list changes, so both clear on
        // every success.
        activity.refreshLayout.refreshComplete();
        LoadingDialogHelper.setShowing(activity, false);
        // Page 1 is a fresh search; later pages append to what is shown.
        if (activity.pageNumber == 1) {
            activity.goodsList.clear();
        }
        for (FactoryGoods goods : list) {
            GoodsInfo info = new GoodsInfo();
            info.goodsId = goods.goodsId;
            info.goodsType = goods.supplyType;
            info.objectId = goods.objectId;
            info.imageUrl = goods.goodsImg;
            info.title = goods.goodsName;
            // price is the text form of minPrice.
            info.price = String.valueOf(goods.minPrice);
            // Joins quantity and unit, e.g. singleMinNum 10 and unit "件" give "10件".
            info.wholesaleNum = goods.singleMinNum + goods.measurementUnit;
            activity.goodsList.add(info);
        }
        activity.goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        activity.refreshLayout.refreshComplete();
        LoadingDialogHelper.setShowing(activity, false);
        if (activity.pageNumber > 1) {
            // Undoes the increment from the pull-up, so the next pull-up asks for the same page
            // again, e.g. a failed page 3 sets pageNumber to 2. Page 1 stays at 1.
            activity.pageNumber--;
        }
    }
}
