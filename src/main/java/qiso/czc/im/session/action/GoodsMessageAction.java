/*
 * Lets the chat input panel share a product. A click opens SelectGoodsActivity for the container's
 * nimId, and the fields of the picked product are read back from the result intent. They are
 * packed into a GoodsChatDto and sent as a custom goods message in the current session.
 */
package qiso.czc.im.session.action;

import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.extension.CustomMessageHelper;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.ui.activity.SelectGoodsActivity;
import qiso.czc.utils.common.DebugLog;

public class GoodsMessageAction extends BaseAction {

    public GoodsMessageAction() {
        super(R.drawable.message_plus_tip_selector, R.string.input_panel_goods);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8 with a non-null intent is handled; any other result, or a null
        // intent, sends nothing.
        if (requestCode == 8 && data != null) {
            GoodsChatDto goodsDto = new GoodsChatDto();
            // The supplier comes from the chat container, not from the result. Each goods field is
            // read by the key GoodsChatDto defines and is null if the picker did not put it in.
            goodsDto.supplierId = getContainer().supplierId;
            goodsDto.goods_id = data.getStringExtra(GoodsChatDto.GOODS_ID);
            goodsDto.goods_img = data.getStringExtra(GoodsChatDto.GOODS_IMG);
            goodsDto.goods_title = data.getStringExtra(GoodsChatDto.GOODS_TITLE);
            goodsDto.goods_price = data.getStringExtra(GoodsChatDto.GOODS_PRICE);
            goodsDto.goods_wholesale_num = data.getStringExtra(GoodsChatDto.GOODS_WHOLESALE_NUM);
            goodsDto.goods_type = data.getStringExtra(GoodsChatDto.GOODS_TYPE);
            goodsDto.goods_objectId = data.getStringExtra(GoodsChatDto.GOODS_OBJECTID);

            sendMessage(CustomMessageHelper.createGoodsMessageItem(getAccount(), getSessionType(), goodsDto));
        }
    }

    @Override
    public void onClick() {
        DebugLog.logError("1111111111111","点击了"+getContainer().nimId);
        // Without a nimId the picker is not opened, since that id is what it receives as
        // companyId.
        if (!TextUtils.isEmpty(getContainer().nimId)) {
            Intent intent = new Intent(getActivity(), SelectGoodsActivity.class);
            intent.putExtra("companyId", getContainer().nimId);
            getActivity().startActivityForResult(intent, makeRequestCode(8));
        }
    }
}
