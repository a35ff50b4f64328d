/*
 * Copies a completion record from a list response into the registration screen: account id, phone,
 * owner and store names, channel, region, address, introducer and up to two store photos. The
 * callback writes straight into the activity's package-visible inputs and fields, so it is bound
 * to one activity instance at construction. Photos are drawn through the shared image loader, and
 * each shown photo's URL is stored as the tag of its upload slot's image view.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;

/**
 * Fills the registration form from the first record only. An empty list leaves the form as it is.
 */
class CompletionDataCallback extends ListDialogCallback<CompletionData> {

    /**
     * Registration screen whose inputs and fields receive the record's values.
     */
    final NewOptimizeRegisterActivity activity;

    /**
     * The context and response class are passed unchanged to the base list callback.
     */
    CompletionDataCallback(NewOptimizeRegisterActivity activity,Context context,Class clazz){
        super(context,clazz);
        this.activity=activity;
    }

    @Override
    public void onSuccess(List<CompletionData> completionDatas, okhttp3.Call call, okhttp3.Response response) {
        if (completionDatas.isEmpty()) {
            return;
        }
        /**用户Id*/
        activity.extraNote=completionDatas.get(0).userId;
        /**联系方式*/
        activity.phoneInput.setText(completionDatas.get(0).loginphone);
        /**真实姓名*/
        activity.ownerNameInput.setText(completionDatas.get(0).userName);
        /**门店名称*/
        activity.shopNameInput.setText(completionDatas.get(0).storeName);
        /**渠道经理*/
        activity.categoryInput.setText(completionDatas.get(0).channelName);
        // Keeps the channel id beside the channel name shown in the category input; the region
        // field that follows joins province, city and area with single spaces, e.g. "A B C".
        activity.unusedValue = completionDatas.get(0).channelId;
        /**门店城市*/
        activity.regionInput.setText(completionDatas.get(0).provinceName+" "
                +completionDatas.get(0).cityName+" "
                +completionDatas.get(0).areaName);
        /**地址*/
        activity.addressText.setText(completionDatas.get(0).addressDetail);
        /**介绍人*/
        activity.addressDetailEdit.setText(completionDatas.get(0).introducerPhone);

        /** 门店所在的省*/
        activity.province = completionDatas.get(0).provinceName ;
        /** 门店所在的市*/
        activity.city = completionDatas.get(0).cityName ;
        /**门店所在的区*/
        activity.county = completionDatas.get(0).areaName ;
        /** 图片集合*/
        activity.imagesList.addAll(completionDatas.get(0).images);
        /**为图片赋值*/
        for(int i=0;i<completionDatas.get(0).images.size();i++){
            // Branches on the photo count: one photo fills the first slot only, two or more fill
            // the first two slots, and any later entries are not drawn.
            if(completionDatas.get(0).images.size()==0){
                return;
            }else if (completionDatas.get(0).images.size()==1){
                // A slot is filled only when its URL is non-empty; equals is called on imageUrl,
                // so that field must not be null.
                if (!completionDatas.get(0).images.get(0).imageUrl.equals("")){
                    // The tag is cleared before the display call and set to the URL after it, so
                    // the tag ends up holding the URL of the photo now in the slot.
                    activity.uploadPhoto1.getImageView().setTag(null);
                    // Draws the photo with the shared default options, stretched to fill the view.
                    ImageLoaderApplication.getInstance()
                            .displayImage(activity.uploadPhoto1.getImageView(),
                            completionDatas.get(0).images.get(0).imageUrl,
                            DefaultImageOptions.redBagOptions,
                            ImageView.ScaleType.FIT_XY);
                    /**保存门店照片*/
                    activity.uploadPhoto1.getImageView().setTag(completionDatas.get(0).images.get(0).imageUrl);
                    /**设置门店照片可见*/
                    activity.uploadPhoto1.getDeleteBtn().setVisibility(View.VISIBLE);
                    /**保存门店照片*/
                    activity.uploadPhoto1.getImageView().setTag(completionDatas.get(0).images.get(0).imageUrl);
                }
            }else{
                // Two or more photos: the first goes to slot one by the same steps as the
                // single-photo case, minus the repeated tag write.
                if (!completionDatas.get(0).images.get(0).imageUrl.equals("")){
                    activity.uploadPhoto1.getImageView().setTag(null);
                    ImageLoaderApplication.getInstance()
                            .displayImage(activity.uploadPhoto1.getImageView(),
                            completionDatas.get(0).images.get(0).imageUrl,
                            DefaultImageOptions.redBagOptions,
                            ImageView.ScaleType.FIT_XY);
                    /**设置门店照片可见*/
                    activity.uploadPhoto1.getDeleteBtn().setVisibility(View.VISIBLE);
                    /**保存门店照片*/
                    activity.uploadPhoto1.getImageView().setTag(completionDatas.get(0).images.get(0).imageUrl);
                }
                // The second slot follows the same rule and steps, using the second entry of the
                // list.
                if (!completionDatas.get(0).images.get(1).imageUrl.equals("")){
                    activity.uploadPhoto2.getImageView().setTag(null);
                    ImageLoaderApplication.getInstance()
                            .displayImage(activity.uploadPhoto2.getImageView(),
                                    completionDatas.get(0).images.get(1).imageUrl,
                                    DefaultImageOptions.redBagOptions,
                                    ImageView.ScaleType.FIT_XY);
                    /**设置门店照片可见*/
                    activity.uploadPhoto2.getDeleteBtn().setVisibility(View.VISIBLE);
                    /**保存门店照片*/
                    activity.uploadPhoto2.getImageView().setTag(completionDatas.get(0).images.get(1).imageUrl);
                }
            }
        }
    }
}
