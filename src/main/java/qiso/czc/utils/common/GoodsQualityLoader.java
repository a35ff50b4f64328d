/*
 * Holds the list view, context, adapter and category list for the goods-category picker, and
 * starts the request that loads the categories. GoodsQualityCallback later writes goodsList
 * contents and adapter back into this object, so the adapter is only set after a response.
 */
package qiso.czc.utils.common;

import android.content.Context;

import c.b.a.a_2;
import c.b.a.e.g;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.QualityListAdapter;
import qiso.czc.customview.widget.Home_todaylistview;
import qiso.czc.model.cn.NewGoodsData;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 加载商品分类
 */

public class GoodsQualityLoader {

    public Home_todaylistview listView;
    List<NewGoodsData> goodsList;
    public Context context;
    public QualityListAdapter adapter;


    public GoodsQualityLoader(Context context, Home_todaylistview listView) {
        this.context = context;
        this.listView = listView;
    }

    public void loadGoods() {
        // A fresh list on each call stops repeated loads from duplicating entries, since the
        // callback appends.
        goodsList = new ArrayList<>();
        // 从缓存中读取渠道id
        String channelId = ImageLoaderApplication.getPreferences()
                .getString("channelId", "");

        g request = a_2.c(AppConfig.apiBaseUrl + "goodsQuality/getQualityList");
        request.a(AppConfig.apiBaseUrl + "goodsQuality/getQualityList"
                + channelId);
        request.a(600000L);
        ((c.b.a.e.j) request).a(new GoodsQualityCallback(this, NewGoodsData.class));
    }
}
