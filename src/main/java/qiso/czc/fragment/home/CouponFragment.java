/*
 * Shows one kind of the user's tickets in a pull-to-refresh list. onCreateView starts the first
 * load, and pull-down refreshes go through CouponRefreshListener. CouponListCallback receives each
 * answer for the ticketType and tabType it was built with.
 */
package qiso.czc.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.CouponListAdapter;
import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.model.cn.ViewTypeItem;
import qiso.czc.utils.common.AppConfig;

/**
 * 我的券的一页 (ticketType 0 现金券, 1 优惠券, 2 满减券): 可用的在前, "已失效的券"之后是失效的; 下拉刷新
 */
public class CouponFragment extends BaseFragment {

    static final String TAG = "CouponFragment";

    int ticketType;
    /**
     * Each ticket type has its own list. A refresh clears only the list matching the type being
     * loaded.
     */
    final List<ViewTypeItem> cashTickets = new ArrayList<>();
    final List<ViewTypeItem> discountTickets = new ArrayList<>();
    final List<ViewTypeItem> otherTickets = new ArrayList<>();
    CouponListAdapter ticketAdapter;
    CouponListAdapter usedTicketAdapter;
    PullToRefreshListView refreshList;
    ListView listView;
    View emptyView;

    /**
     * Public no-argument constructor so the system can recreate the fragment. The arguments bundle
     * is restored in that case, and a missing bundle falls back to type 0 in onCreateView.
     */
    public CouponFragment() {
    }

    public CouponFragment(int ticketType) {
        Bundle bundle = new Bundle();
        bundle.putInt("ticketType", ticketType);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        ticketType = getArguments() == null ? 0 : getArguments().getInt("ticketType");
        refreshList = (PullToRefreshListView) view.findViewById(R.id.coupon_refresh_list);
        listView = refreshList.getRefreshableView();
        emptyView = view.findViewById(R.id.coupon_empty);
        refreshList.setOnRefreshListener(new CouponRefreshListener(this));
        loadTickets(ticketType, "None");
        return view;
    }

    /**
     * tabType "None" 首次加载 (新建 adapter), "Down" 下拉刷新 (清空后重载)
     */
    void loadTickets(int ticketType, String tabType) {
        // Only a pull-down refresh clears the list first. "None" and any other tabType keep what
        // is already there.
        if (tabType.equals("Down")) {
            (ticketType == 0 ? cashTickets : ticketType == 1 ? discountTickets : otherTickets).clear();
        }
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "ticket/getUserTicketList");
        // The tab index maps to the server's ticket type: 0 sends "2", 1 sends "1", 2 sends "3".
        // ticketType must stay within 0 to 2, or the array lookup throws.
        request.b("ticketType", new String[]{"2", "1", "3"}[ticketType]);
        ((c.b.a.e.j) request).a(new CouponListCallback(this, getActivity(), Campaign_Act_lb.class, ticketType, tabType));
    }

    void showEmptyView() {
        // Nothing in this class hides the empty view again once it has been shown.
        emptyView.setVisibility(View.VISIBLE);
    }
}
