/*
 * Handles the reply to a collect or uncollect request on the product booking page. The raw JSON is
 * parsed into Information_Date_Top, and its return code picks the outcome. The collect flag, fixed
 * at construction, says which request was sent. On success the collect label's top icon, its text
 * and activity.collected all change to match.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;

import okhttp3.Call;
import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.ToastHelper;

class ProductCollectCallback extends DialogStringCallback {
    /**
     * True when the request added the product to the collection, false when it removed it. This
     * picks both the success state and the wording of the failure toast.
     */
    final boolean collect;
    /**
     * Context for the toasts, held apart from the one given to the superclass.
     */
    final Context context;
    final Product_Booking_detailsActivity activity;


    ProductCollectCallback(Product_Booking_detailsActivity activity, Context context, boolean xqsc, Context context1) {
        super(context);
        this.activity = activity;
        collect = xqsc;
        this.context = context1;
    }

    @Override
    public void onSuccess(String s, Call call, okhttp3.Response response) {
        Information_Date_Top date = new Gson().fromJson(s, Information_Date_Top.class);
        // "0" means success. "3" means the product is off the shelf. Any other code shows a
        // failure toast worded for the request type.
        switch (date.getReturn_code()) {
            case "0":
                if (collect) {
                    ToastHelper.showToast(context, "收藏成功！");
                    Drawable mDrawable1 =  activity.getResources().getDrawable(R.mipmap.custom_collect_full);
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's minimum size.
                    mDrawable1.setBounds(0,0, mDrawable1.getMinimumWidth(),mDrawable1.getMinimumHeight());
                    activity.collectText.setCompoundDrawables(null,mDrawable1,null,null);
                    activity.collectText.setText("已收藏");
                    activity.collected = true;

                } else {
                    ToastHelper.showToast(context, "取消收藏！");
                    Drawable mDrawable1 =  activity.getResources().getDrawable(R.mipmap.custom_collect_nor);
                    mDrawable1.setBounds(0,0, mDrawable1.getMinimumWidth(),mDrawable1.getMinimumHeight());
                    activity.collectText.setCompoundDrawables(null,mDrawable1,null,null);
                    activity.collectText.setText("收藏");
                    activity.collected = false;


                }

                break;

            case "3":
                ToastHelper.showToast(context, "商品已下架，无法收藏");
                break;

            default:
                if (collect) {
                    ToastHelper.showToast(context, "收藏失败！");
                } else {
                    ToastHelper.showToast(context, "取消收藏失败！");
                }
                break;

        }


    }
}
