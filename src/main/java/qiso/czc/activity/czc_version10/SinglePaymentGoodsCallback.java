/*
 * Loads goods for the payment-success page into a grid and adds each page to goodsList. The
 * sortMode given at construction sets how the grid updates. "None" builds and attaches a new
 * adapter with spacing 10. "Middle" only notifies the existing adapter. "Down" or any other mode
 * notifies it and ends the pull-to-refresh.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import java.util.List;

import qiso.czc.adapter.PresellGoodsAdapter;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.NewSeek;
import qiso.czc.utils.common.DebugLog;

/**
 * 支付成功页商品列表
 */
 class SinglePaymentGoodsCallback extends JsonListCallback<NewSeek.GoodsListBean> {
     final SinglePaymentSuccessfulActivity activity;
     final String sortMode;

     SinglePaymentGoodsCallback(SinglePaymentSuccessfulActivity activity, Class clazz, String sortMode) {
         super(clazz);
         this.activity = activity;
         this.sortMode = sortMode;
     }

     @Override public void onSuccess(List<NewSeek.GoodsListBean> list, okhttp3.Call call, okhttp3.Response response) {
         DebugLog.logError("fgfddgd", list);
         // moreLayout follows only this page: an empty page hides it even when earlier pages
         // filled goodsList.
         if (list.size() > 0) {
             activity.moreLayout.setVisibility(View.VISIBLE);
         } else {
             activity.moreLayout.setVisibility(View.GONE);
         }
         // Items are appended before the switch, so every mode, including the early returns, keeps
         // them in goodsList.
         activity.goodsList.addAll(list);
         switch (sortMode) {
             case "None":
                 activity.titleGridView.setVerticalSpacing(10);
                 activity.titleGridView.setHorizontalSpacing(10);
                 activity.goodsAdapter = new PresellGoodsAdapter(activity.context, R.layout.new_goods_presell_gridview_item, 2, activity.goodsList);
                 activity.titleGridView.setAdapter(activity.goodsAdapter);

                 break;
             case "Middle":
                 // This mode expects goodsAdapter to exist already.
                 activity.goodsAdapter.notifyDataSetChanged();

                 break;
             case "Down":
                 // With no adapter yet, the new items stay only in goodsList and the method
                 // returns before touching the refresh view.
                 if (activity.goodsAdapter == null) {
                     return;
                 } else {
                     activity.goodsAdapter.notifyDataSetChanged();
                     activity.refreshScrollView.onRefreshComplete();
                 }

                 break;
             default:
                 if (activity.goodsAdapter == null) {
                     return;
                 } else {
                     activity.goodsAdapter.notifyDataSetChanged();
                     activity.refreshScrollView.onRefreshComplete();
                 }

                 break;
         }
     }
 }
