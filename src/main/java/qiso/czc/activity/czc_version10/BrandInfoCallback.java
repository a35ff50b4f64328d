/*
 * Takes one brand reply for the goods list page, stores it on the activity and fills three header
 * views that it looks up by id.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.widget.TextView;

import api.callback.DialogCallback;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.BrandCorner_ListGoods;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 品牌信息：记下来（旗舰店、简介、客服要用），并填品牌头部的标志、名称和简介
 */
class BrandInfoCallback extends DialogCallback<BrandCorner_ListGoods.Analysis> {
    final List_InformationGoodsActivity activity;

    BrandInfoCallback(List_InformationGoodsActivity activity, Context context, Class<BrandCorner_ListGoods.Analysis> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BrandCorner_ListGoods.Analysis analysis, okhttp3.Call call, okhttp3.Response response) {
        // Stored before any view is filled, so the activity holds the latest reply as soon as it
        // arrives.
        activity.brandAnalysis = analysis;
        // The logo goes through the shared image loader's default loading; the name and
        // introduction are set as plain text.
        ImageLoaderApplication.getImageLoader().loadUrlDefault((MyImageView) activity.findViewById(R.id.information_brand_logo), analysis.getLogoImg());
        ((TextView) activity.findViewById(R.id.information_brand_name)).setText(analysis.getCompanyName());
        ((TextView) activity.findViewById(R.id.information_brand_intro)).setText(analysis.getIntro());
    }
}
