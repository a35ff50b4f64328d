/*
 * Shows one ticket type of the user's coupons in a vertical RecyclerView. onCreateView only
 * inflates the layout and finds the list. onViewCreated reads ticketType, attaches a
 * MyCouponAdapter over coupons and starts loadCoupons, whose reply goes to
 * MyCouponResponseCallback. initEmptyView separately prepares an empty-state view, with its text
 * set and its button hidden.
 */
package qiso.czc.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.MyCouponAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;
import qiso.czc.model.cn.Coupon;
import qiso.czc.utils.common.AppConfig;

/**
 * 我的优惠券的一页(按 ticketType): 可用的在前, 已用和过期的在后
 */
public class MyCouponFragment extends BaseFragment {

    /**
     * 服务器时间, 判断优惠券是否过期
     */
    static String currentDate;

    int ticketType;
    RecyclerView recyclerView;
    View emptyView;
    List<CartItem> coupons = new ArrayList<>();
    MyCouponAdapter adapter;

    public static MyCouponFragment newInstance(int ticketType) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ticketType", ticketType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coupon, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.my_coupon_recyclerView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ticketType is read here, after the view exists. It must come from newInstance's
        // arguments before loadCoupons sends it.
        ticketType = getArguments().getInt("ticketType");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyCouponAdapter(activity, coupons);
        recyclerView.setAdapter(adapter);
        loadCoupons();
    }

    void loadCoupons() {
        Map<String, String> params = new HashMap<>();
        // The type is sent as its decimal string, so 2 becomes "2", without the index mapping
        // CouponFragment applies.
        params.put("ticketType", "" + ticketType);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/getUserTicketList");
        request.a(params);
        ((c.b.a.e.j) request).a(new MyCouponResponseCallback(this, activity, Coupon.class));
    }

    void initEmptyView() {
        // Inflated without a parent, so this method does not place the view anywhere.
        emptyView = layoutInflater.inflate(R.layout.emtry_view, null);
        ((TextView) emptyView.findViewById(R.id.none_text)).setText("暂无优惠券");
        emptyView.findViewById(R.id.none_btn).setVisibility(View.GONE);
    }
}
