/*
 * Click handler that shares the group-buy data of the first order through WxMiniProgramShare, but
 * only once storage permission is granted.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import java.util.List;

import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.utils.common.PermissionUtils;
import qiso.czc.utils.common.WxMiniProgramShare;

class GroupBuyClickListener implements View.OnClickListener {

    final OrdersDetailsActivity activity;
    final List orders;

    GroupBuyClickListener(OrdersDetailsActivity activity, List orders) {
        this.activity = activity;
        this.orders = orders;
    }

    @Override
    public void onClick(View v) {
        // When requestStoragePermission returns false, nothing is shared on this click.
        if (PermissionUtils.requestStoragePermission(activity)) {
            // Every value comes from orders.get(0): the group id, the difference and the price
            // from its orderGroupBuyDTO, plus the image and name of its first product. The list
            // needs at least one order, and that order at least one product.
            WxMiniProgramShare.getInstance().startShare(activity.context, ((OrdersManagmentLDetailsNew) orders.get(0)).orderGroupBuyDTO.groupId
                    , ((OrdersManagmentLDetailsNew) orders.get(0)).orderProductlist.get(0).productImg
                    , ((OrdersManagmentLDetailsNew) orders.get(0)).orderGroupBuyDTO.clusterDiff
                    , ((OrdersManagmentLDetailsNew) orders.get(0)).orderGroupBuyDTO.price
                    , ((OrdersManagmentLDetailsNew) orders.get(0)).orderProductlist.get(0).productName);
        }
    }
}
