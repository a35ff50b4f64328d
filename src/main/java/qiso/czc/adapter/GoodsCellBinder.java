package qiso.czc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.MyTextView;
import qiso.czc.customview.widget.PriceTextView;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 把一件商品填进商品格子（gridview_item_homerecommend / gridview_item_listgoods 的视图）
 */
final class GoodsCellBinder {

    private GoodsCellBinder() {
    }

    static void bind(View cell, String imageUrl, String flagUrl, int levelIcon, String name, String price, String minText, String salesText) {
        MyImageView imageView = (MyImageView) cell.findViewById(R.id.home_recommend_gridview_image);
        MyImageView flagView = (MyImageView) cell.findViewById(R.id.flag_imageView);
        ImageLoaderApplication.getImageLoader().loadUrlDefault(imageView, imageUrl);
        if (!TextUtils.isEmpty(flagUrl)) {
            flagView.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getImageLoader().loadUrlDefault(flagView, flagUrl);
        } else {
            flagView.setVisibility(View.GONE);
        }
        ((MyTextView) cell.findViewById(R.id.home_recommend_description_text)).setResImageLefttText(levelIcon, name);
        ((PriceTextView) cell.findViewById(R.id.home_recommend_gridview_textprice)).setPriceText(price);
        ((TextView) cell.findViewById(R.id.home_recommend_gridview_textcount)).setText(minText);
        ((TextView) cell.findViewById(R.id.home_recommend_gridview_textaddress)).setText(salesText);
    }
}
