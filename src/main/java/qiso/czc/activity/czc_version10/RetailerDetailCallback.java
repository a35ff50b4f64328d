/*
 * Fills the supplier detail screen from the response. It records storeName in supplierName, loads
 * userImage into the image view through the application's image loader, and sets the store name
 * and application description texts.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.model.cn.RetailerManagement;
import api.callback.DialogCallback;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 供应商详情
 */

class RetailerDetailCallback extends DialogCallback<RetailerManagement> {
    final SupplierForDetailsActivity activity;

    RetailerDetailCallback(SupplierForDetailsActivity supplierForDetailsActivity, Context context, Class cls) {
        super(context, cls);
        this.activity = supplierForDetailsActivity;
    }

    @Override
    public void onSuccess(RetailerManagement retailerManagement, Call call, Response response) {
        // supplierName keeps the name on the activity in addition to the label set below.
        this.activity.supplierName = retailerManagement.storeName;
        ImageLoaderApplication.getInstance().displayImage(this.activity.supplierForDetailsMv, retailerManagement.userImage);
        this.activity.supplierForDetailsDesing.setText(retailerManagement.storeName);
        this.activity.supplierForDetailsTv.setText(retailerManagement.applyDesc);
    }
}
