/*
 * Lazy-loaded page that lists coupons in a pull-to-refresh recycler view. onCreateView inflates
 * the layout and builds the views on the first call, then returns the cached root on every later
 * call. The adapter is built over the coupons list. The fragment registers itself as the refresh
 * and load-more listener and hands itself to the adapter as its click listener.
 */
package qiso.czc.fragment.cn.Live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveCouponAdapter;
import qiso.czc.fragment.home.BaseLazyFragment;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.model.cn.live.LiveAnchorCouponBean;

public class AudienceCouponFragment extends  BaseLazyFragment implements PullToRefreshRecyclerView.RefreshAndLoadMoreListener,View.OnClickListener{


    private View rootView;

    private PullToRefreshRecyclerView refreshRecyclerView;
    private LiveCouponAdapter couponAdapter;
    private LinearLayout reloadView;
    private TextView funHomeTextView;

    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean loading = false;
    private int couponCount = 0;

    /**
     * Passed to couponAdapter when it is built in initViews.
     */
    private List<LiveAnchorCouponBean> coupons = new ArrayList<LiveAnchorCouponBean>();

    private void initViews(View view) {

        refreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.PullToRefreshRecyclerView);
        reloadView = (LinearLayout) view.findViewById(R.id.mReloadView);
        funHomeTextView =  (TextView)view.findViewById(R.id.funHomeTv);
        //视频优惠券
        couponAdapter = new LiveCouponAdapter(getActivity(), R.layout.item_live_coupon, coupons, 1, this);
        refreshRecyclerView.setAdapter(couponAdapter, new LinearLayoutManager(getActivity()));
        refreshRecyclerView.setOnRefreshAndLoadMoreListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated and wired only once; when the view is recreated, the same root and
        // adapter are reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.live_audience_coupon_fragement,container, false);
            this.initViews(rootView);
        }
        // A reused root can still be attached to its old container, and Android throws if a view
        // with a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }
}
