/*
 * Bottom sheet that lists a live room's online audience, 50 at a time, in a pull-to-refresh list.
 * setRoom must run after construction and before any load, because loadAudiences reads roomInfo;
 * it resets to page 1 and requests that page. Refresh resets pageIndex to 1 and load-more
 * increments it. AudienceListCallback reads pageIndex when the reply arrives to choose between
 * replacing and appending. Row clicks either confirm and post a black-list request or, on an
 * avatar, close the sheet and pass the user to the callback.
 */
package qiso.czc.liveDialog.live;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LoggedRequests;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.AudienceAdapter;
import qiso.czc.customview.widget.ToastDialog;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.model.cn.live.LiveOnlineUserBean;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.ScreenUtils;

public class OnlineUserDialog implements View.OnClickListener, PullToRefreshRecyclerView.RefreshAndLoadMoreListener {
    private Context context;
    private SizedDialog dialog;
    private LinearLayout container;
    TextView titleView;
    PullToRefreshRecyclerView recyclerView;
    private AudienceAdapter adapter;
    private OnlineUserCallback callback;
    private List<LiveOnlineUserBean.AudiencesBean> audiences = new ArrayList();
    /**
     * 1-based page number, sent as pageCount; AudienceListCallback treats 1 as a fresh list.
     */
    int pageIndex = 1;
    private int pageSize = 50;
    private int roomType;
    private LiveRoomInfo roomInfo;

    public OnlineUserDialog(Context context) {
        this.context = context;
        initView();
    }

    public void show() {
        // Guarded so that repeated calls do not re-show a sheet that is already open.
        if (!dialog.isShowing()) {
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Rows store the clicked audience bean as this button's plain tag.
        if (vid == R.id.tvOnlineUserPullBlack) {
            final LiveOnlineUserBean.AudiencesBean audiencesBean = (LiveOnlineUserBean.AudiencesBean) v.getTag();
            final ToastDialog toast = new ToastDialog(context);
            toast.show();
            // The black-list request is sent only from the confirm action, after the confirmation
            // dialog is closed.
            toast.show("确定拉黑吗?", view -> {
                toast.dismiss();
                OnlineUserDialog.this.addToBlackList(audiencesBean);
            });
        } else {
            int id;
            // Avatar clicks are ignored when no callback is set; the bean is read from a tag keyed
            // by the avatar's id.
            if (vid == R.id.ivOnlineUserIcon && this.callback != null) {
                this.dismiss();
                LiveOnlineUserBean.AudiencesBean tag = (LiveOnlineUserBean.AudiencesBean) v.getTag(R.id.ivOnlineUserIcon);
                // User type 1 is reported as 2, and other types pass through unchanged (0 stays 0,
                // 3 stays 3); the type is then sent as a string.
                id = tag.getUserType() == 1 ? 2 : tag.getUserType();
                this.callback.onAudienceAction(tag.getUserId(), String.valueOf(id));
            }
        }

    }


    public void setCallback(OnlineUserCallback callback) {
        this.callback = callback;
    }

    /**
     * Uses cancel, which also runs any cancel listener set on the dialog before dismissing it.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }

    }

    /**
     * Called from the constructor; sizes the sheet to the full screen width and half the screen
     * height. The adapter receives roomType while it is still 0, so setRoom later passes the real
     * value through setMode.
     */
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_online_uerdialog, null);
        dialog = new SizedDialog(context, R.style.translucent_mdailog, view);
        dialog.width = ScreenUtils.getScreenWidth(context);
        dialog.height = ScreenUtils.getScreenHeight(context) / 2;
        dialog.getWindow().setWindowAnimations(R.style.common_animation_style);
        container = (LinearLayout) view.findViewById(R.id.lyOnlineUser);
        titleView = (TextView) view.findViewById(R.id.lyOnlineUserTitle);
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.lyOnlineUserRecyclerView);
        adapter = new AudienceAdapter(context, R.layout.adapter_live_online_user, audiences, roomType, this);
        recyclerView.setAdapter(adapter, new LinearLayoutManager(context));
        recyclerView.setOnRefreshAndLoadMoreListener(this);
    }

    /**
     * Resets to page 1 before loading, so switching rooms does not append to the previous room's
     * list.
     */
    public void setRoom(int roomType, LiveRoomInfo roomInfo) {
        this.roomType = roomType;
        this.roomInfo = roomInfo;
        adapter.setMode(roomType);
        pageIndex = 1;
        this.loadAudiences();
    }

    /**
     * The audience member's id is sent both as audienceUserId and as recipientId; the room
     * supplies the live id, the presenter id and the group id.
     */
    public void addToBlackList(LiveOnlineUserBean.AudiencesBean audiencesBean) {
        Map<String, String> params = new HashMap();
        params.put("audienceUserId", audiencesBean.getUserId());
        params.put("liveInfoId", roomInfo.getRoomId());
        params.put("presenterId", roomInfo.getUserId());
        params.put("recipientId", audiencesBean.getUserId());
        params.put("recipientName", audiencesBean.getNickName());
        params.put("groupId", roomInfo.getGroupId());
        LoggedRequests.postRequestLogged("liveinfomanager/addLiveBlack", params, new AddBlackCallback(this), null);
    }

    public void loadAudiences() {
        Map<String, String> params = new HashMap();
        // Sent as strings: page 3 with size 50 gives pageCount "3" and pageSize "50".
        params.put("pageCount", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        params.put("groupId", roomInfo.getGroupId());
        params.put("presenterId", roomInfo.getUserId());
        LoggedRequests.getRequestLogged("liveAudience/getAudiences", params, new AudienceListCallback(this, LiveOnlineUserBean.class), null);
    }


    @Override
    public void onLoadMoreRequested() {
        // Increments before the request, so the reply for page 2 or later is appended. A failed
        // load leaves pageIndex advanced, and its error path closes the sheet.
        ++pageIndex;
        this.loadAudiences();
    }

    @Override
    public void onRefresh() {
        // Reset first, so the reply replaces the list.
        pageIndex = 1;
        this.loadAudiences();
        Log.i("shine", "onRefresh");
    }

    public interface OnlineUserCallback {
        void onAudienceAction(String userId, String userType);
    }
}
