/*
 * Shows the host's coupon list for a live room in a dialog at the bottom of the screen, with
 * pull-to-refresh and load-more paging. setRoomInfo resets to page 1 and loads. Refresh and
 * load-more set pageIndex before loading, and CouponListCallback reads pageIndex to decide whether
 * to replace or append rows. Tapping an item's use button sends a ticket check, and the dialog
 * closes when that request returns.
 */
package qiso.czc.liveDialog.live.anchor;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveCouponAdapter;
import api.LoggedRequests;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.liveDialog.live.SizedDialog;
import qiso.czc.model.cn.live.LiveAnchorCouponBean;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.ScreenUtils;

public class CouponDialog implements View.OnClickListener, PullToRefreshRecyclerView.RefreshAndLoadMoreListener {

    private SizedDialog dialog;
    private Context context;

    private LiveRoomInfo roomInfo;
    /**
     * Package-visible because CouponListCallback writes each loaded page into it.
     */
    PullToRefreshRecyclerView recyclerView;
    /**
     * 1-based page counter shared with CouponListCallback. The callback reads it when a response
     * arrives to tell a first page from a later one.
     */
    int pageIndex = 1;
    private int pageSize = 10;
    private LiveCouponAdapter adapter;
    private List<LiveAnchorCouponBean> coupons = new ArrayList<>();

    public CouponDialog(Context context) {
        this.context = context;
        initDialog();

    }

    public void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_dialog, null);
        dialog = new SizedDialog(context, R.style.translucent_mdailog, view);
        dialog.width = ScreenUtils.getScreenWidth(context);
        // Height is the screen width plus 50 dp. For example, 1080 px width at 3x density gives
        // 1080 + 150 = 1230 px.
        dialog.height = ScreenUtils.getScreenWidth(context) + DensityUtil.dip2px(context, 50);
        dialog.getWindow().setWindowAnimations(R.style.common_animation_style);
        recyclerView = view.findViewById(R.id.couponRecyclerView);
        // This dialog is passed as the click listener, so the adapter's item buttons route to
        // onClick.
        adapter = new LiveCouponAdapter(context, R.layout.item_live_coupon, coupons, 1, this);
        recyclerView.setAdapter(adapter, new LinearLayoutManager(context));
        recyclerView.setOnRefreshAndLoadMoreListener(this);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the use button reacts, and its tag must hold that row's coupon bean.
        if (view.getId() == R.id.itemCouponsUseThe) {
            checkTicket(((LiveAnchorCouponBean) view.getTag()).getTicketId());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances first so the request asks for the next page, e.g. from 1 to 2.
        pageIndex++;
        loadCoupons();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCoupons();
    }

    /**
     * Must be called before any load, because the requests read fields of roomInfo. It also
     * requests the first page.
     */
    public void setRoomInfo(LiveRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        pageIndex = 1;
        loadCoupons();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void loadCoupons() {
        // pageCount carries the current page number, not a total.
        Map params = new HashMap<>();
        params.put("pageCount", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("liveId", roomInfo.getId());
        LoggedRequests.getRequestLogged("liveAuth/liveTicketList",
                params, new CouponListCallback(this, context, LiveAnchorCouponBean.class),
                null);
    }


    public void checkTicket(String ticketId) {
        Map<String, String> params = new HashMap<>();
        params.put("ticketId", ticketId);
        // Both presenter fields receive the room's user id.
        params.put("presenterUserId", roomInfo.getUserId());
        params.put("presenterId", roomInfo.getUserId());
        // The recipient fields are sent as empty strings.
        params.put("recipientId", "");
        params.put("recipientName", "");
        params.put("groupId", roomInfo.getGroupId());
        params.put("liveInfoId", roomInfo.getRoomId());
        LoggedRequests.getRequestLogged("liveAuth/checkTicket",
                params, new CouponCheckCallback(this), null);
    }
}
