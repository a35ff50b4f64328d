// Stands in for the NetEase IM UIKit (the app's own version): the goods card a goods message carries.
package com.netease.nim.uikit.session.extension;

import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class GoodsAttachment implements MsgAttachment {

    private final GoodsChatDto goods;

    public GoodsAttachment(GoodsChatDto goods) {
        this.goods = goods;
    }

    public GoodsChatDto getGoods() {
        return goods;
    }
}
