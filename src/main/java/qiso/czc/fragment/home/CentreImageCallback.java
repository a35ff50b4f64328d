/*
 * Handles the response for the home screen's centre image. It sizes the image view from the screen
 * width, loads the returned picture when a path is present, and otherwise keeps or hides the view
 * depending on the flag given at construction. In every case, tapping the image opens the supplier
 * list.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import api.callback.DialogCallback;
import qiso.czc.model.cn.HomeCentreImg;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenMetrics;

class CentreImageCallback extends DialogCallback<HomeCentreImg> {
    final NewHomeFragment fragment;
    final boolean keepVisible;

    CentreImageCallback(NewHomeFragment fragment, Context context, Class cls, boolean keepVisible) {
        super(context, cls);
        this.fragment = fragment;
        this.keepVisible = keepVisible;
    }

    @Override
    public void onSuccess(HomeCentreImg resData, okhttp3.Call headers, okhttp3.Response response) {
        // Width is half the screen and height keeps a 188:104 ratio. On a 1080-pixel screen that
        // is 540 wide and 540*104/188 = 298 high after integer division.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ScreenMetrics.getScreenWidth(fragment.activity) / 2, ScreenMetrics.getScreenWidth(fragment.activity) / 2 * 104 / 188);
        fragment.centreSupplierImage.setLayoutParams(layoutParams);
        // A null response, a null path and an empty path all count as "no image".
        if(resData != null && resData.imagePath != null && !"".equals(resData.imagePath)) {
            fragment.centreSupplierImage.setVisibility(View.VISIBLE);
            DebugLog.logError("ffdffdfdsffds", resData.imagePath);
            ImageLoaderApplication.getImageLoader().loadUrl(fragment.centreSupplierImage, resData.imagePath, DefaultImageOptions.redBagOptions, ImageView.ScaleType.FIT_XY);
        } else if(keepVisible) {
            this.fragment.centreSupplierImage.setVisibility(View.VISIBLE);
        } else {
            fragment.centreSupplierImage.setVisibility(View.GONE);
        }

        // The listener is attached in all three branches, including when the view has been hidden.
        fragment.centreSupplierImage.setOnClickListener(new SupplierListClickListener(this));
    }
}
