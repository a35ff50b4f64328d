/*
 * Builds a plain ListView for one product's ticket offers and fills it from
 * ticket/getTicketInGoodsInfo. onCreateView copies the product values out of the arguments before
 * loadTickets reads them. TicketListCallback receives the answer along with this fragment. Row
 * clicks go to CouponItemClickListener, which is also given this fragment.
 */
package qiso.czc.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.model.cn.TicketInGoodsInfo;
import qiso.czc.utils.common.AppConfig;

/**
 * Coupons and full-reduction offers of one product, shown on the product page; a row opens the
 * offer (CouponItemClickListener).
 */
public class MyProductCouponFragment extends BaseFragment {
    ListView couponListView;
    String goodsId;
    String shopId;
    String actId;
    String goodsName;
    String goodsPrice;
    /** The first full-reduction campaign's ticket id (set by TicketListCallback). */
    String ticketId;
    List<TicketInGoodsInfo> ticketList;

    /**
     * All four values go into the arguments bundle, so they survive the fragment being recreated.
     */
    public static Fragment newInstance(String goodsId, String shopId, String actId, String goodsName) {
        MyProductCouponFragment fragment = new MyProductCouponFragment();
        Bundle args = new Bundle();
        args.putString("goodsId", goodsId);
        args.putString("shopId", shopId);
        args.putString("actId", actId);
        args.putString("goodsName", goodsName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing ids default to empty strings, while goodsName has no default and may be null.
        goodsId = args.getString("goodsId", "");
        shopId = args.getString("shopId", "");
        actId = args.getString("actId", "");
        goodsName = args.getString("goodsName");
        // The list is created in code rather than inflated, and it is the fragment's whole view.
        couponListView = new ListView(getActivity());
        couponListView.setOnItemClickListener(new CouponItemClickListener(this));
        loadTickets();
        return couponListView;
    }

    private void loadTickets() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // The shop id goes to the server as companyUserId.
        params.put("companyUserId", shopId);
        if (actId != null) params.put("actId", actId);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/getTicketInGoodsInfo");
        request.a(params);
        ((c.b.a.e.j) request).a(new TicketListCallback(this, activity, TicketInGoodsInfo.class));
    }
}
