/*
 * Drives the coupon list of a live room's sales dialog: it loads pages of coupons for the current
 * viewer and lets the viewer claim one. initView binds the adapter and makes this object the
 * refresh, load-more and coupon listener. Refresh and upData restart at page 1, load-more advances
 * the page, and geCouponInfo replaces the list for page 1 or appends to it otherwise. A claim from
 * the adapter stores the coupon and its row, getTicket posts it, and the reply updates that
 * coupon's status and redraws the row.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveCouponAdapter;
import api.LoggedRequests;
import api.callback.DialogCallback;
import api.callback.JsonListCallback;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.liveDialog.live.anchor.SaleGoodsDialog;
import qiso.czc.model.cn.live.LiveAnchorCouponBean;
import qiso.czc.model.cn.live.LiveCouponsResultBean;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.UserUtil;

public class AudienceCouponView implements PullToRefreshRecyclerView.RefreshAndLoadMoreListener, View.OnClickListener , LiveCouponAdapter.OnCouponBackListener {


    private PullToRefreshRecyclerView mRecyclerView;
    private LinearLayout mReloadView;
    private TextView funHomeTv;
    /**
     * Page number sent as pageCount; page 1 makes the reply replace the shown list instead of
     * appending to it.
     */
    private int page = 1;
    private int pagesize = 10;
    private Context context;
    private View view;
    private LiveRoomInfo liveRoomInfo;
    private List<LiveAnchorCouponBean> liveAnchorCouponBeans = new ArrayList<>();
    private LiveCouponAdapter liveAnchorCouponAdapter;
    private SaleGoodsDialog anchorSaleGoodDialog;
    /**
     * Coupon and row of the latest claim, written by onCouponBack before getTicket and read when
     * its reply arrives.
     */
    private LiveAnchorCouponBean liveAnchorCouponBean;
    private int postion;

    public AudienceCouponView(Context context, View contentView, LiveRoomInfo liveRoomInfo, SaleGoodsDialog anchorSaleGoodDialog) {
        this.context = context;
        this.view = contentView;
        this.liveRoomInfo = liveRoomInfo;
        this.anchorSaleGoodDialog = anchorSaleGoodDialog;
        initView();
    }

    public void geCouponInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("pageCount", page + "");
        params.put("pageSize", pagesize + "");
        // The room id and the current user id are sent with the paging values, so the list is per
        // room and per viewer.
        params.put("liveId", liveRoomInfo.getId());
        params.put("uid", UserUtil.getUserId());
        LoggedRequests.getRequestLogged("liveAuth/liveUserTicketList", params, new JsonListCallback<LiveAnchorCouponBean>(LiveAnchorCouponBean.class) {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            @Override
            public void onSuccess(List<LiveAnchorCouponBean> liveCouponBeanList, Call call, Response response) {
                if (page == 1) {
                    // The flag passed with the data is whether this page returned any items.
                    mRecyclerView.setData(liveCouponBeanList, liveCouponBeanList.size() > 0);
                } else {
                    mRecyclerView.addData(liveCouponBeanList, liveCouponBeanList.size() > 0);
                }
            }
        }, null);
    }
    public void getTicket(String ticketId) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketId);
        params.put("uid", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("liveAuth/liveGetTicket", params, new DialogCallback<LiveCouponsResultBean>(context, LiveCouponsResultBean.class) {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            @Override
            public void onSuccess(LiveCouponsResultBean liveGoodsResultBean, Call call, Response response) {
                // Reply type 0 sets user ticket status 1, and types 2 and 3 set 2; any other type
                // keeps the status, but the row is still redrawn.
                if (liveGoodsResultBean.getType() == 0) {
                    liveAnchorCouponBean.setUserTicketStatus(1);
                }else if (liveGoodsResultBean.getType() == 2) {
                    liveAnchorCouponBean.setUserTicketStatus(2);
                }else if(liveGoodsResultBean.getType() == 3){
                    liveAnchorCouponBean.setUserTicketStatus(2);
                }
                Log.d("sunshine", "onSuccess: postion"+postion);
                // 刷新当前条目
                liveAnchorCouponAdapter.notifyItemChanged(postion);
            }
        }, null);
    }
    public void initView() {
        mRecyclerView = view.findViewById(R.id.PullToRefreshRecyclerView);
        mReloadView = view.findViewById(R.id.mReloadView);
        funHomeTv = view.findViewById(R.id.funHomeTv);

        // The adapter reports coupon actions back to this object through onCouponBack.
        liveAnchorCouponAdapter = new LiveCouponAdapter(context, R.layout.item_live_coupon, liveAnchorCouponBeans,0,this);

        liveAnchorCouponAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(liveAnchorCouponAdapter, new LinearLayoutManager(context));
        mRecyclerView.setOnRefreshAndLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onCouponBack(LiveAnchorCouponBean data, int position, int type) {
        postion = position;
        // Type 1 only resets the dialog's tab and sends nothing; any other type claims the coupon.
        if (type == 1) {
            anchorSaleGoodDialog.resetTab();
        }else {
            liveAnchorCouponBean = data;
            getTicket(data.getTicketId());
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, so the reply is appended as the next page.
        page++;
        geCouponInfo();
    }

    @Override
    public void onRefresh() {
        page = 1;
        geCouponInfo();
    }

    /**
     * Switches to another room and reloads its coupons from page 1.
     */
    public void upData(LiveRoomInfo liveRoomInfo) {
        this.liveRoomInfo = liveRoomInfo;
        page = 1;
        geCouponInfo();
    }
}
