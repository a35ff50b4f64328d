/*
 * Fills the views of one goods cell from values the caller has already prepared. It loads the
 * product image and an optional country flag by URL, sets the name with a level icon to its left,
 * and sets the price, minimum-order text and sales text. It keeps no state and is called for each
 * row by adapters such as the column adapter.
 */
package qiso.czc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.MyTextView;
import qiso.czc.customview.widget.PriceTextView;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 把一件商品填进商品格子的各个视图
 */
final class GoodsCellBinder {

    private GoodsCellBinder() {
    }

    static void bind(MyImageView imageView, MyImageView flagView, MyTextView nameView, PriceTextView priceView, TextView minView, TextView salesView,
                     String imageUrl, String flagUrl, int levelIcon, String name, String price, String minText, String salesText) {
        ImageLoaderApplication.getImageLoader().loadUrlDefault(imageView, imageUrl);
        // An empty or null flag URL hides the flag view, and a non-empty one shows it again, so a
        // recycled cell never keeps another item's flag.
        if (!TextUtils.isEmpty(flagUrl)) {
            flagView.setVisibility(View.VISIBLE);
            ImageLoaderApplication.getImageLoader().loadUrlDefault(flagView, flagUrl);
        } else {
            flagView.setVisibility(View.GONE);
        }
        nameView.setResImageLefttText(levelIcon, name);
        priceView.setPriceText(price);
        minView.setText(minText);
        salesView.setText(salesText);
    }
}
