/*
 * Handles a tap on a coupon row of MyProductCouponFragment. It chooses the screen to open from the
 * tapped entry's type and passes ids kept on the fragment.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import qiso.czc.activity.czc_version10.FullReductionActivity;
import qiso.czc.activity.czc_version10.GetCouponsActivity;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.model.cn.TicketInGoodsInfo;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final MyProductCouponFragment fragment;

    CouponItemClickListener(MyProductCouponFragment arg0) {
        this.fragment = arg0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes ticketList directly, matching the list TicketListCallback hands to the
        // adapter.
        TicketInGoodsInfo ticketInGoodsInfo = fragment.ticketList.get(position);
        List<Campaign_Act_lb> campaignActLbList = ticketInGoodsInfo.list;
        switch (ticketInGoodsInfo.type) {
            // Type 1 opens FullReductionActivity only when the entry has campaign items. It passes
            // the fragment's ticketId, which TicketListCallback takes from the first entry's first
            // item rather than the tapped one.
            case 1:
                if (campaignActLbList == null || campaignActLbList.isEmpty()) {
                    break;
                }
                Intent intent = new Intent();
                intent.setClass(fragment.activity, FullReductionActivity.class);
                intent.putExtra("actFullId", fragment.ticketId);
                intent.putExtra("actTypeFull", "1");
                fragment.startActivity(intent);
                break;
            // Types 2 and 3 open the coupon screen, and type 3 also passes shop, goods name and
            // price; any other type does nothing.
            case 2:
                GetCouponsActivity.start(fragment.activity, "1", "1", fragment.goodsId, null);
                break;
            case 3:
                GetCouponsActivity.startForProduct(fragment.activity, "MyProductCouponFragment", fragment.shopId, fragment.goodsId, null, fragment.goodsName, fragment.goodsPrice);
                break;
        }
    }
}
