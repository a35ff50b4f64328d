/*
 * Builds a chat payload from loaded product details plus the activity's supplier and goods IDs,
 * then opens a chat with it. The chat ID is "kiso-" followed by supplierId, so supplier 42 gives
 * "kiso-42".
 */
package qiso.czc.activity.czc_version10;

import com.netease.nim.uikit.model.GoodsChatDto;

import qiso.czc.im.chat.ChatHelper;
import qiso.czc.im.chat.ProductInfoLoader;
import qiso.czc.model.cn.CommodityProductDetails;
import qiso.czc.service.cn.ImageLoaderApplication;

class GoodsChatCallback implements ProductInfoLoader.ProductDetailsCallback {
    final Product_details_CommodityActivity activity;
    GoodsChatCallback(Product_details_CommodityActivity productActivity) {
        this.activity = productActivity;
    }

    @Override
    public void onDetailsLoaded(CommodityProductDetails details) {
        GoodsChatDto dto = new GoodsChatDto();
        dto.userId = ImageLoaderApplication.getUid();
        dto.supplierId = this.activity.supplierId;
        dto.nimId = "kiso-" + this.activity.supplierId;
        dto.setImGoodsId(this.activity.goodsId);
        dto.goods_img = details.goodsImg;
        dto.goods_title = details.goodsName;
        dto.goods_price = details.minPrice;
        // Reads only the first price tier: an orderNum of 10 and a unit of "kg" give "10kg".
        dto.goods_wholesale_num = details.orderNumAndPrice.get(0).orderNum + details.measurementUnit;
        dto.setIMKillId(null);
        ChatHelper.startChat(this.activity, dto);
    }
}
