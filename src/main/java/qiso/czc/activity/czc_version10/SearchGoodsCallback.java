/*
 * Applies one page of keyword search results to PresellListGoodsActivity. clearList marks a first
 * page: the goods list and supplier row are reset, and brand and company suppliers are added
 * before the goods. Later pages append goods and stop with a toast when the server sends none.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import qiso.czc.model.cn.NewSeek;
import qiso.czc.utils.common.ToastHelper;

/**
 * 关键词搜索的一页：商品接到 goodsListBeans；第一页时列出匹配的品牌和供应商
 */
class SearchGoodsCallback extends DialogCallback<NewSeek> {
    final PresellListGoodsActivity activity;
    final boolean clearList;
    final String kindIfBrand;

    SearchGoodsCallback(PresellListGoodsActivity activity, Context context, Class<NewSeek> clazz, boolean clearList, String kindIfBrand) {
        super(context, clazz);
        this.activity = activity;
        this.clearList = clearList;
        this.kindIfBrand = kindIfBrand;
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
        // The pull-to-refresh header is closed on failure too, so it does not keep spinning.
        super.onError(call, response, e);
        activity.newClassicFrameLayout.refreshComplete();
    }

    @Override
    public void onSuccess(NewSeek newSeek, okhttp3.Call call, okhttp3.Response response) {
        activity.newClassicFrameLayout.refreshComplete();
        if (clearList) {
            activity.goodsListBeans.clear();
            activity.supplier_list.removeAllViews();
            if (newSeek.brandList != null) {
                activity.addBrandSuppliers(newSeek);
            }
            if (newSeek.companyList != null) {
                activity.addCompanySuppliers(newSeek);
            }
        } else if (newSeek.goodsList == null || newSeek.goodsList.isEmpty()) {
            // Returning here leaves pageCount and the adapter untouched.
            ToastHelper.showLongToast("已经到底部了");
            return;
        }
        // pageCount counts pages received, including an empty first page. The first item's
        // totalCount, when present, must be a decimal number, or parseInt throws.
        if (newSeek.goodsList != null) {
            activity.pageCount++;
            activity.goodsListBeans.addAll(newSeek.goodsList);
            if (!newSeek.goodsList.isEmpty() && newSeek.goodsList.get(0).totalCount != null) {
                activity.pageNumView.setDataCount(Integer.parseInt(newSeek.goodsList.get(0).totalCount));
            }
        }
        activity.goodsAdapter.notifyDataSetChanged();
    }
}
