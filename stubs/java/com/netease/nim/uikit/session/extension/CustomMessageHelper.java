// Stands in for the NetEase IM UIKit (the app's own version): builds the custom messages.
package com.netease.nim.uikit.session.extension;

import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class CustomMessageHelper {

    /**
     * A message to account carrying the goods card; its text is the goods title.
     */
    public static IMMessage createGoodsMessageItem(String account, SessionTypeEnum sessionType, GoodsChatDto goods) {
        return new IMMessage(account, sessionType, goods.goods_title, new GoodsAttachment(goods));
    }
}
